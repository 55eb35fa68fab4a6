/**
 * The goal which appears once the third key is held
 * 
 */
public class WinningEntity extends Entity {
	private Game game;
	
	/**
	 * Create a new goal entity
	 * 
	 * @param game The game which this entity is a part of
	 * @param spriteName The sprite which represents this goal
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public WinningEntity(Game game, String spriteName, int newX, int newY) {
		super(spriteName, newX, newY);
		this.game = game;
	}
	
	/**
	 * Notification that this goal has collided with another entity. The
	 * tank reaching it wins the game.
	 * 
	 * @param other The entity with which this goal has collided.
	 */
	public void collidedWith(Entity other) {
		if (other instanceof TankEntity) {
			game.notifyWin();
		}
	}
}
