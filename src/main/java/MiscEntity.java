/**
 * An entity which is a plain picture: an overlay, the power-up legend, a
 * checkmark, or the power pickup that the tank collects
 * 
 */
public class MiscEntity extends Entity {
	/** The sprite of the power pickup */
	private static final String PICKUP = "sprites/powers.png";
	private Game game;
	/** True when this entity is the power pickup */
	private boolean pickup;
	
	/**
	 * Create a new picture entity
	 * 
	 * @param game The game which this entity is a part of
	 * @param spriteName The sprite which represents this entity
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public MiscEntity(Game game, String spriteName, int newX, int newY) {
		super(spriteName, newX, newY);
		this.game = game;
		pickup = spriteName.equals(PICKUP);
	}
	
	/**
	 * Notification that this entity has collided with another entity. The
	 * tank collects the power pickup; anything else does nothing.
	 * 
	 * @param other The entity with which this entity has collided.
	 */
	public void collidedWith(Entity other) {
		if (pickup && other instanceof TankEntity) {
			game.notifyPowerUp();
			game.removeEntity(this);
		}
	}
}
