import java.awt.Graphics2D;

/**
 * A basic Tank Entity
 *
 */
public class TankEntity extends Entity {

	/**
	 * The game in which the tank exists
	 */
	private Game game;
	
	/**
	 * Create a new tank to be controlled by the player
	 * 
	 * @param g The game in which the tank is being created
	 * @param r The reference to the sprite to show for the tank
	 * @param newX The initial x location of the tank
	 * @param newY The initial y location of the tank
	 */
	public TankEntity(Game g, String r, int newX, int newY) {
		// The sprite reference and start position go to Entity; the game is kept only to report
		// the player's death.
		super(r, newX, newY);
		game = g;		
	}
	public void rotate(Graphics2D g, int angle) {
		super.rotate(g, angle);
	}
	
	/**
	 * Request that the tank move itself based on an elapsed amount of
	 * time
	 * 
	 * @param delta The time that has elapsed since last move
	 */
	public void move(long delta) {
		// if we're moving left and have reached the left hand side
		// of the screen, don't move
		if ((dx < 0) && (x < 10)) {
			// Only leftward motion is cancelled, so the tank can still drive back right from the
			// edge.
			dx = 0;
		}
		// if we're moving right and have reached the right hand side
		// of the screen, don't move
		if ((dx > 0) && (x > 950)) {
			// Zeroing dx before super.move cancels this frame's step, so the tank may end up one
			// step past 950.
			dx = 0;
		}
		
		// proceed with normal move
		super.move(delta);
	}
	
	/**
	 * Notification that the player's tank has collided with something
	 * 
	 * @param other The entity with which the tank has collided
	 */
	public void collidedWith(Entity other) {
		// if it's an enemy, notify the game that the player
		// is dead
		if (other instanceof EnemyEntity) {
			// Collisions with anything other than an enemy are ignored.
			game.notifyDeath();
		}
	}	
}
