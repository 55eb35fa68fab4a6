/**
 * The key dropped when the last enemy of a room dies
 * 
 */
public class KeyEntity extends Entity {
	private Game game;
	
	/**
	 * Create a new key entity
	 * 
	 * @param game The game which this entity is a part of
	 * @param spriteName The sprite which represents this key
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public KeyEntity(Game game, String spriteName, int newX, int newY) {
		super(spriteName, newX, newY);
		this.game = game;
	}
	
	/**
	 * Notification that this key has collided with another entity. The tank
	 * picks it up.
	 * 
	 * @param other The entity with which this key has collided.
	 */
	public void collidedWith(Entity other) {
		if (other instanceof TankEntity) {
			game.notifyKey();
			game.removeEntity(this);
		}
	}
}
