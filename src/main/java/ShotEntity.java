/**
 * The shot fired by the player's tank. Moves toward the point the player
 * aimed at; removed when it hits an enemy or the boundaries.
 * 
 */
public class ShotEntity extends Entity {
	private Game game; //game we're playing
	private boolean used = false; // Has the shot been used? - allows it to avoid multiple collisions
	
	/**
	 * Create a new shot from the player's gun
	 * 
	 * @param game The game in which the shot has been created
	 * @param sprite The sprite representing the shot
	 * @param x The initial x location of the shot
	 * @param y The initial y location of the shot
	 */
	public ShotEntity(Game game, String sprite, int x, int y) {
		super(sprite, x, y);
		this.game = game;
	}
	
	/**
	 * Notification that the shot has collided with something
	 * 
	 * @param other The entity with which the shot has collided
	 */
	public void collidedWith(Entity other) {
		//prevents any further collisions
		if (used) {
			return;
		}
		
		if (other instanceof BoundariesEntity) {
			game.removeEntity(this);
		}
		
		//shot collides with an enemy, which dies with its gun
		if (other instanceof EnemyEntity) {
			game.removeEntity(this);
			game.removeEntity(other);
			game.removeEntity(((EnemyEntity) other).getGun());
			game.notifyEnemyKilled();
			used = true;
		}
	}
}
