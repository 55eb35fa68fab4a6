import java.util.ArrayList;

/**
 * The entity that represents enemy
 * 
 */
public class EnemyEntity extends Entity {
	/** The normal movement speed for the enemy of our hero */
	private double moveSpeed = 75;
	/** The game in which the enemy has moved*/
	private Game game;
	/** The number of moves since the last direction change */
	private int dChangeCount = 0;
	/** The number of moves before the next random direction change */
	private int movesBeforeChange = (int) (10+Math.random()*500);
	/** Necessary reference to create bullets, and necessary in order to move them around */
	private EnemyGunEntity gun;
	
	/**
	 * Create a new enemy entity
	 * 
	 * @param game The game in which the enemy is being created
	 * @param ref The sprite which represents this enemy
	 * @param newX The enemy's intial x location
	 * @param newY The enemy's intial y location
	 * @param gun The gun that follows this enemy
	 * 
	 */
	public EnemyEntity(Game game, String ref, int newX, int newY, EnemyGunEntity gun) {
		super(ref, newX, newY);
		this.game = game;
		// Starts moving left at 75 pixels per second with no vertical speed.
		dx = -moveSpeed;
		this.gun = gun;
	}

	
	/**
	 * Move the entity to a new location
	 * 
	 * @param delta The amount of time that has passed in milliseconds
	 * @param entities an ArrayList of entities
	 */
	public void move(long delta,  ArrayList entities) {
		//check for wall collisions
		String collision = wallCollidesWithEnemy(entities); 		
		
		//Horizontal boundary limits
        if ((dx < 0) && (x < 10)) {
            game.updateLogic();
        }
        //horizontal boundaries
        if ((dx > 0) && (x > 950)) {
            game.updateLogic();
        }
        //vertical boundaries
        if ((dy < 0) && (y < 10)) {
            game.updateLogic();
        }
        //vertical boundaries
        if ((dy > 0) && (y > 950)) {
            game.updateLogic();
        }
        
        // The counter runs from 0 up to movesBeforeChange, so the turn happens on move
        // movesBeforeChange + 1; movesBeforeChange is 10 to 509.
        if (dChangeCount == movesBeforeChange) {
        	changeDirection();
        	movesBeforeChange = (int)(10+Math.random()*500);
        	dChangeCount = 0;
        } else {
        	dChangeCount ++;
        }
        
        
        // code to handle wall collisions
        if (collision.equals("left")) {
        	setX(getX()+1);
        	dx *= -1;
        }
        if (collision.equals("right")) {
        	setX(getX()-1);
        	dx *= -1;
        }
        if (collision.equals("top")) {
        	setY(getY()+1);
        	dy *= -1;
        }
        if (collision.equals("bottom")) {
        	setY(getY()-1);
        	dy *= -1;
        }
        // Only an unblocked enemy moves. Its gun is kept 10 pixels left of it at the same height.
        // The delta stored by super.move feeds the next frame's wall check.
        if (collision.equals("")){
        // proceed normally
        	super.move(delta);
        	gun.setX(x-10);
        	gun.setY(y);
        }

    }
	/**
	 * Gets the enemy's gun.
	 * @return returns the gun of this specific enemy.
	 */
	public EnemyGunEntity getGun(){
		return gun;
	}
	
	/**
	 * Change direction, based on the random number generator.
	 * The sum of the absolute horizontal and vertical speeds is always 200.
	 */
	private void changeDirection() {
		//the horizontal velocity can be between -200 and +200
		boolean isPositive = (((int) (Math.random()*2)) == 0);
		// dx is uniform in [-200, 200) and dy takes the rest of 200, e.g. dx = -150 gives dy = 50
		// or -50.
		dx = 400 * Math.random() - 200;
		//the vertical velocity depends on its horizontal velocity, its sign is chosen at random
		if (isPositive) {
			dy = 200 - Math.abs(dx);
		} else {
			dy = Math.abs(dx) - 200;
		}
	}
	
	
	/**
	 * Do the logic associated with this enemy.
	 */
	public void doLogic() {
        //checks to see if it went through the right or left side
        if (((dx < 0) && (x < 10)) || ((dx > 0) && (x > 950))) {
           // Past a side edge and still heading out means a horizontal bounce; any other call is
           // treated as a top or bottom edge.
           dx *= -1;
        } else {
        	dy *= -1;
        }
    }
	
	
	/**
	 * Notification that this enemy has collided with another entity
	 * 
	 * @param other The other entity
	 */
	public void collidedWith(Entity other) {
		
	}
}
