/**
 * The shot fired by the enemy.
 * Traverses down the screen. Removed when it hits the tank or the boundaries.
 * 
 * 
 */
public class EnemyShotEntity extends Entity {
	/** The vertical speed at which the enemy shots move */
	private double moveSpeed = -300;
	private int wallBounce = 1;
	private Game game; //game we're playing
	private boolean used = false; // Has the enemy shot been used? - allows it to avoid multiple collisions
	
	/**
	 * Create a new shot from the pattern of enemy guns
	 * 
	 * @param game The game in which the shot has been created
	 * @param sprite The sprite representing the shot
	 * @param x The initial x location of the shot
	 * @param y The initial y location of the shot
	 */
	public EnemyShotEntity(Game game, String sprite, int x, int y) {
		super(sprite, x, y);
		this.game = game;
		
		dy = moveSpeed;

	}
	
	 /**
     * Move the enemy shot
     * 
     * @param delta The amount of time that has passed in milliseconds
     */
    public void move(long delta) {
    	
    	// Negating delta with dy = -300 gives a net +300 pixels per second, so the shot moves down
    	// the screen. The stored delta is negative.
    	super.move(-delta);
 
    }
	
	/**
	 * Notification that the enemy shot has collided with something
	 * 
	 * @param other The entity with which the shot has collided
	 */
	public void collidedWith(Entity other) {
		//prevents any further collisions
		if (used) {
			return;
		}
		
		// A boundary hit removes the shot but does not set used.
		if (other instanceof BoundariesEntity) {
				game.removeEntity(this);
		}
		
		//enemy shot collides with the tank
		if (other instanceof TankEntity) {
			game.removeEntity(this);
			game.removeEntity(other);
			game.notifyDeath();
			// Marking the shot used keeps a repeat tank collision from calling notifyDeath a
			// second time.
			used = true;
		}
	}
}
