import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A sprite to be displayed on the screen. A sprite holds only the image
 * to draw; its location belongs to the entity that uses it.
 *
 */
public class Sprite {
	/** The image to be drawn for this sprite */
	public Image image;

	/**
	 * Create a new sprite based on an image
	 *
	 * @param image The image that is this sprite
	 */
	public Sprite(Image image) {
		this.image = image;
	}

	/**
	 * Get the width of the drawn sprite
	 *
	 * @return The width in pixels of this sprite
	 */
	public int getWidth() {
		return image.getWidth(null);
	}

	/**
	 * Get the height of the drawn sprite
	 *
	 * @return The height in pixels of this sprite
	 */
	public int getHeight() {
		return image.getHeight(null);
	}

	/**
	 * Draw the sprite onto the graphics context provided
	 *
	 * @param g The graphics context on which to draw the sprite
	 * @param x The x location at which to draw the sprite
	 * @param y The y location at which to draw the sprite
	 */
	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, null);
	}

	/**
	 * Turn the graphics context about the centre of this sprite drawn at the
	 * given location, adding to the rotation the context already has.
	 *
	 * @param g The graphics context to turn
	 * @param x The x location at which the sprite is drawn
	 * @param y The y location at which the sprite is drawn
	 * @param theta The angle to turn by in radians
	 */
	public void rotate(Graphics2D g, int x, int y, double theta) {
		g.rotate(theta, x + getWidth() / 2.0, y + getHeight() / 2.0);
	}
}
