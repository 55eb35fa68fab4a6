import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * The is a base class for an entity. An entity represents any element that
 * appears in the game. The entity is responsible for resolving collisions and
 * movement based on a set of properties defined either by subclass or externally.
 * 
 */
public abstract class Entity {
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The sprite that represents this entity */
	protected Sprite sprite;
	/** The current speed of this entity horizontally (pixels/sec) */
	protected double dx;
	/** The current speed of this entity vertically (pixels/sec) */
	protected double dy;
	
	/* delta is needed as a global variable to detect collisions */
	protected long delta;
	/** The rectangle used for this entity during collisions detection */
	private Rectangle me = new Rectangle();
	/** The rectangle used for other entities during collision detection */
	private Rectangle him = new Rectangle();

	/**Create a new entity with a given sprite and initial location.
	 * 
	 * @param sprite The reference to the image to be displayed
	 * @param newX The intial x location of the entity
	 * @param newY The intial y location of the entity
	 */
	public Entity(String sprite, int newX, int newY) {
		this.x = newX;
		this.y = newY;
		this.sprite = SpriteStore.get().getSprite(sprite);
	}
	
	/**
	 * Move this entity based on the elapsed time.
	 * 
	 * @param delta The amount of time in milliseconds passed since the last update
	 */
	public void move(long delta) {
		// The wall probes read this stored delta, so they always use the previous frame's time.
		// With 20 ms and dx = 75, x moves 1.5 pixels.
		this.delta = delta;
		//calculate the horizontal movement
		x += (delta * dx) / 1000;
		//calculate the vertical movement
		y += (delta * dy) / 1000;
	}
	
	/**
	 * Rotate this entity based on given angle.
	 * 
	 * @param g The graphics context on which to draw
	 * @param angle the angle that the entity is rotated by in degrees
	 */
	public void rotate(Graphics2D g, double angle) {
		//the angle is converted to radians and halved
		sprite.rotate(g, (int)x, (int)y, (Math.toRadians(angle)/2));
	}
	
	/**
	 * Set the horizontal speed of this entity.
	 * 
	 * @param dx The horizontal speed of this entity (pixels/sec)
	 */
	public void setHorizontalMovement(double dx) {
		this.dx = dx;
	}
	
	/**
	 * Set the vertical speed of this entity.
	 * 
	 * @param dy The vertical speed of this entity (pixels/sec)
	 */
	public void setVerticalMovement(double dy) {
		this.dy = dy;
	}
	
	/**
	 * Get the horizontal speed of this entity (pixels/sec)
	 * 
	 * @return The horizontal speed of this entity (pixels/sec)
	 */
	public double getHorizontalMovement() {
		return dx;
	}

	/**
	 * Get the vertical speed of this entity (pixels/sec)
	 * 
	 * @return The vertical speed of this entity (pixels/sec)
	 */
	public double getVerticalMovement() {
		return dy;
	}

	/**
	 * Get the x location of this entity
	 * 
	 * @return The x location of this entity
	 */
	public int getX() {
		// The (int) cast truncates toward zero, so -0.5 and 0.5 both give 0.
		return (int)x;
	}
	
	/**
	 * Get the y location of this entity
	 * 
	 * @return The y location of this entity
	 */
	public int getY() {
		return (int)y;
	}
	
	/**
	 * Set the y location of this entity
	 * 
	 * @param y The y location of this entity
	 */
	public void setY(double y) {
		this.y = y;
	}
	
	/**
	 * Set the current sprite which should be used for this entity
	 * 
	 * @param ref The reference to the sprite to set for this entity		
	 */
	public void setSprite(String ref) {
		sprite = SpriteStore.get().getSprite(ref);
	}

	/**
	 * Set the x location of this entity
	 * 
	 * @param x The x location of this entity
	 */
	public void setX(double x) {
		this.x = x;
	}
	
	/**
	 * Draw this entity to the graphics context provided
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics2D g) {
		sprite.draw(g, (int)x, (int)y);
	}
	
	
	/**
	 * Do the logic associated with this entity. This method
	 * will be called periodically based on game events.
	 */
	public void doLogic() {
	}
	
	/**
	 * Checks if two entities collide. Uses rectangles
	 * the size of the sprites.
	 * 
	 * @param other Any Entity one may collide with
	 * @return True if the entities collide with each other, false otherwise
	 */
	public boolean collidesWith(Entity other) {
		//creates a rectangle on the size of the sprite
		me.setBounds((int)x, (int)y, sprite.getWidth(), sprite.getHeight());
		// The other entity's position is truncated through getX/getY, matching the (int) casts
		// used for this entity.
		him.setBounds(other.getX(), other.getY(), other.sprite.getWidth(), other.sprite.getHeight());
		return me.intersects(him);
	}

	/**
	 * Notification that this entity collidedWith another.
	 * 
	 * @param other The entity that has collided with this entity
	 */
	public abstract void collidedWith(Entity other);
	
	/**
	 * Checks to see if a wall collides with the entity.
	 * There can be multiple collisions.
	 * Checks the left, top, right and bottom of the entity. 
	 * 
	 * @param entities The list of entities to check for walls
	 * @return String of side that collides with the entity, can return empty string
	 */
	public String wallCollidesWith(ArrayList entities) {
		// Side names are appended in check order, and several walls or sides can add up, e.g.
		// "lefttopleft". Callers must search the string rather than compare it.
		String collisions = "";
		
		
		//run through all the possible entities and check for walls
		for (int i = 0; i < entities.size(); i++) {
			// Only a TankEntity collects results; for any other entity this returns "".
			if (((entities.get(i) instanceof BoundariesEntity)||(entities.get(i) instanceof BreakableWallEntity)) && this instanceof TankEntity) {
				
				//check if it's colliding from the left
				him.setBounds(((Entity) entities.get(i)).getX(), ((Entity) entities.get(i)).getY(), ((Entity) entities.get(i)).sprite.getWidth(), ((Entity) entities.get(i)).sprite.getHeight());
				// The cast applies before the division, so the shift truncates toward zero. With
				// delta 20 and dx = -100 the box moves 2 + 5 = 7 pixels left.
				me.setBounds(((int)x) + (int) (delta * dx) / 1000 - 5, (int)y, sprite.getWidth(), sprite.getHeight());
				if (me.intersects(him)) {
					collisions += "left";
				}
				
				//check if it's colliding from the top
				me.setBounds(((int)x), ((int)y) - (int) (delta * 200) / 1000 - 5, sprite.getWidth(), sprite.getHeight());
				if (me.intersects(him)) {
					collisions += "top";
				}
				
				//check if it's colliding from the right
				me.setBounds(((int)x), ((int)y), sprite.getWidth() + (int) (delta * dx) / 1000 + 2, sprite.getHeight());
				if (me.intersects(him)) {
					collisions += "right";
				}
				
				//check if it's colliding from the bottom
				me.setBounds(((int)x), ((int)y), sprite.getWidth(), sprite.getHeight() + (int) (delta * 200) / 1000 + 2);
				if (me.intersects(him)) {
					collisions += "bottom";
				}
			}
		}
		return collisions;
	}
	
	/**
	 * Checks if the enemy collides with a wall.
	 * @param entities list
	 * @return String direction for the enemy to move
	 */
	public String wallCollidesWithEnemy(ArrayList entities) {
		//run through all the possible entities and check for walls
		for (int i = 0; i < entities.size(); i++) {
			// The first hit wins: walls in list order, then sides in the order left, top, right,
			// bottom. Only an EnemyEntity gets any result.
			if (((entities.get(i) instanceof BoundariesEntity)||(entities.get(i) instanceof BreakableWallEntity)) && this instanceof EnemyEntity) {
				
				//check if it's colliding from the left
				him.setBounds(((Entity) entities.get(i)).getX(), ((Entity) entities.get(i)).getY(), ((Entity) entities.get(i)).sprite.getWidth(), ((Entity) entities.get(i)).sprite.getHeight());
				me.setBounds(((int)x) + (int) (delta * dx) / 1000 - 5, (int)y, sprite.getWidth(), sprite.getHeight());
				if (me.intersects(him)) {
					return "left";
				}
				
				//check if it's colliding from the top
				me.setBounds(((int)x), ((int)y) - (int) (delta * 200) / 1000 - 5, sprite.getWidth(), sprite.getHeight());
				if (me.intersects(him)) {
					return "top";
				}
				
				//check if it's colliding from the right
				me.setBounds(((int)x), ((int)y), sprite.getWidth() + (int) (delta * dx) / 1000 + 2, sprite.getHeight());
				if (me.intersects(him)) {
					return "right";
				}
				
				//check if it's colliding from the bottom
				me.setBounds(((int)x), ((int)y), sprite.getWidth(), sprite.getHeight() + (int) (delta * 200) / 1000 + 2);
				if (me.intersects(him)) {
					return "bottom";
				}
			}
		}
		// "" means no wall was touched; EnemyEntity moves only in that case.
		return "";
	}


	/** 
	 * Move this entity based on the elapsed time and given the list of all entities
	 * 
	 * @param delta The amount of time in milliseconds passed since the last update
	 * @param entities the list of all the entities on the screen
	 */
	public void move(long delta, ArrayList entities) {

	}

		
}
