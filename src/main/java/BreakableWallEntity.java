/**
 * An entity which represent a breakable wall
 * 
 */
public class BreakableWallEntity extends Entity {
	
	private int health; //number of shots the wall absorbs before the next hit breaks it
	private Game game;
	
	/**
	 * Create a new wall entity
	 * 
	 * @param game The game which this entity is apart of
	 * @param spriteName The sprite which represents this wall
	 * @param newX The int x location of this entity
	 * @param newY The int y location of this entity
	 */
	public BreakableWallEntity(Game game, String spriteName, int newX, int newY) {
		super(spriteName, newX, newY);
		this.game = game;
		health = 2;
	}
	
	/**
	 * Notification that this wall has collided with another entity
	 * 
	 * @param other The entity with which this wall has collided.
	 */
	public void collidedWith(Entity other) {
		// Only shots count, and only while game.getKey() is true; any other collision leaves the
		// wall alone.
		if (other instanceof ShotEntity && game.getKey()) {
			// Each hit at nonzero health removes the shot; at zero the wall removes itself and the
			// shot stays.
			if (health != 0) {
				game.removeEntity(other);
				health--;
			} else {
				game.removeEntity(this);
			}
		}
	}
}
