/**
 * The gun on an enemy tank, carried along by its EnemyEntity
 * 
 */
public class EnemyGunEntity extends Entity {
	
	/**
	 * Create a new enemy gun entity
	 * 
	 * @param game The game in which the gun is being created
	 * @param spriteRef The reference to the sprite to show for the gun
	 * @param newX The initial x location of the gun
	 * @param newY The initial y location of the gun
	 */
	public EnemyGunEntity(Game game, String spriteRef, int newX, int newY) {
		super(spriteRef, newX, newY);
	}
	
	/**
	 * Notification that the gun has collided with something. Being hit
	 * does nothing to it.
	 * 
	 * @param other The entity with which the gun has collided
	 */
	public void collidedWith(Entity other) {
	}
}
