/**
 * An entity which represents a brick wall tile of the room
 * 
 */
public class BoundariesEntity extends Entity {
	
	/**
	 * Create a new brick wall entity
	 * 
	 * @param game The game which this entity is a part of
	 * @param spriteName The sprite which represents this wall
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public BoundariesEntity(Game game, String spriteName, int newX, int newY) {
		super(spriteName, newX, newY);
	}
	
	/**
	 * Notification that this wall has collided with another entity. Walls
	 * are never changed by a collision.
	 * 
	 * @param other The entity with which this wall has collided.
	 */
	public void collidedWith(Entity other) {
	}
}
