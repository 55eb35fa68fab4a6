import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * A resource manager for sprites in the game. Each image is loaded from
 * the class path once and the same sprite is handed out after that.
 *
 */
public class SpriteStore {
	/** The single instance of this class */
	private static SpriteStore single = new SpriteStore();
	/** The cached sprites, keyed by their resource reference */
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();

	/**
	 * Get the single instance of this class
	 *
	 * @return The single instance of this class
	 */
	public static SpriteStore get() {
		return single;
	}

	/**
	 * Retrieve a sprite from the store
	 *
	 * @param ref The class path reference to the image to use for the sprite
	 * @return A sprite instance containing the image of the reference
	 */
	public Sprite getSprite(String ref) {
		Sprite sprite = sprites.get(ref);
		if (sprite == null) {
			try {
				sprite = new Sprite(ImageIO.read(SpriteStore.class.getClassLoader().getResource(ref)));
			} catch (IOException e) {
				throw new UncheckedIOException("Can't load " + ref, e);
			}
			sprites.put(ref, sprite);
		}
		return sprite;
	}
}
