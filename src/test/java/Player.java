import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.swing.JFrame;

/**
 * Starts the game as main does and plays it through the listeners that it
 * registered. The game loop runs on the test's thread for a bounded time.
 */
class Player {
	private static final Set<Game> started = new HashSet<Game>();
	final Game game;
	final JFrame frame;

	private Player(Game game, JFrame frame) {
		this.game = game;
		this.frame = frame;
	}

	/** Start the game as main does, wait until its loop runs, then stop the loop. */
	static Player start() throws Exception {
		Thread main = new Thread(() -> Game.main(new String[0]));
		main.setDaemon(true);
		main.start();
		for (int i = 0; i < 400; i++) {
			for (Frame f : Frame.getFrames()) {
				boolean built = f instanceof JFrame && ((JFrame) f).getRootPane() != null;
				for (Component c : built ? ((JFrame) f).getContentPane().getComponents() : new Component[0]) {
					if (c instanceof Game && !started.contains(c) && field(c, "overLay") != null) {
						started.add((Game) c);
						field(c, "gameRunning", false);
						main.join(5000);
						return new Player((Game) c, (JFrame) f);
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the game did not start");
	}

	/** Start the game and type a key, which starts level 1. */
	static Player play() throws Exception {
		Player p = start();
		p.type('x');
		return p;
	}

	/** Run the game loop for the given time. */
	void run(long millis) {
		loop(millis, () -> false);
	}

	/** Run the game loop until the condition holds, for five seconds at most. */
	void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			loop(end - System.currentTimeMillis(), () -> holds(condition));
		}
	}

	/**
	 * Run the game loop, from when it starts, for the given time or until another
	 * thread sees that the condition holds. The first frame after each start
	 * moves nothing, so a wait is one unbroken run.
	 */
	private void loop(long millis, BooleanSupplier condition) {
		Object before = field(game, "overLay");
		field(game, "gameRunning", true);
		Thread watch = new Thread(() -> {
			while (field(game, "overLay") == before) {
				pause();
			}
			long end = System.currentTimeMillis() + millis;
			while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
				pause();
			}
			field(game, "gameRunning", false);
		});
		watch.setDaemon(true);
		watch.start();
		game.gameLoop();
	}

	private static void pause() {
		try {
			Thread.sleep(2);
		} catch (InterruptedException e) {
		}
	}

	/** Whether the condition holds, read while the loop may be changing it. */
	private static boolean holds(BooleanSupplier condition) {
		try {
			return condition.getAsBoolean();
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Hold a key down while the game loop runs for the given time. */
	void hold(int code, long millis) {
		press(code);
		run(millis);
		release(code);
	}

	/** Hold a key down until the condition holds, for five seconds at most. */
	void hold(int code, BooleanSupplier condition) {
		press(code);
		until(condition);
		release(code);
	}

	void press(int code) {
		game.getKeyListeners()[0].keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	void release(int code) {
		game.getKeyListeners()[0].keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	/** Type a key, then run the game loop until a new game that the key asks for has started. */
	void type(char c) {
		key(c);
		until(() -> !(boolean) get("startRequested"));
	}

	/** Type a key while the game loop is stopped. */
	void key(char c) {
		game.getKeyListeners()[0].keyTyped(new KeyEvent(game, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
	}

	/** Move the mouse pointer over the canvas. */
	void point(int x, int y) {
		game.getMouseMotionListeners()[0].mouseMoved(new MouseEvent(game, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false));
	}

	void mouseButton(boolean down) {
		MouseEvent e = new MouseEvent(game, down ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 0, 0, 1, false, MouseEvent.BUTTON1);
		if (down) {
			game.getMouseListeners()[0].mousePressed(e);
		} else {
			game.getMouseListeners()[0].mouseReleased(e);
		}
	}

	Object get(String name) {
		return field(game, name);
	}

	void set(String name, Object value) {
		field(game, name, value);
	}

	Entity tank() {
		return (Entity) get("tank");
	}

	Entity gun() {
		return (Entity) get("gun");
	}

	/** Put the tank and its gun, standing still, at the given place. */
	void place(int x, int y) {
		for (Entity e : new Entity[] {tank(), gun()}) {
			e.setX(x);
			e.setY(y);
			e.setHorizontalMovement(0);
			e.setVerticalMovement(0);
		}
	}

	<T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Object o : game.entities) {
			if (type.isInstance(o)) {
				found.add(type.cast(o));
			}
		}
		return found;
	}

	/** The places of the entities of a type, as sorted "x,y" strings. */
	List<String> places(Class<? extends Entity> type) {
		return all(type).stream().map(e -> e.getX() + "," + e.getY()).sorted().collect(Collectors.toList());
	}

	/** Take the enemies and their guns out of the room. */
	void calm() {
		for (EnemyEntity e : all(EnemyEntity.class)) {
			game.removeEntity(e);
		}
		game.entities.removeIf(e -> e instanceof EnemyEntity || e instanceof EnemyGunEntity);
	}

	/** Keep the enemies where they are and stop them firing. */
	void freeze() {
		for (EnemyEntity e : all(EnemyEntity.class)) {
			e.dx = 0;
			e.dy = 0;
			field(e, "movesBeforeChange", Integer.MAX_VALUE);
		}
		set("enemyLastFire", Long.MAX_VALUE);
	}

	/** The colour on the screen at a point of the canvas. */
	int pixel(int x, int y) throws Exception {
		Point at = game.getLocationOnScreen();
		return new Robot().getPixelColor(at.x + x, at.y + y).getRGB() & 0xffffff;
	}

	/** The colour of an image at the middle of its right edge. */
	static int colour(String ref) {
		BufferedImage image = (BufferedImage) SpriteStore.get().getSprite(ref).image;
		return image.getRGB(image.getWidth() - 1, image.getHeight() / 2) & 0xffffff;
	}

	static boolean shows(Entity e, String ref) {
		return e.sprite == SpriteStore.get().getSprite(ref);
	}

	/** The number of open clips that hold the given sound. */
	static int clips(String sound) throws Exception {
		long frames;
		try (AudioInputStream in = AudioSystem.getAudioInputStream(Music.class.getResource("sounds/" + sound + ".wav"))) {
			frames = in.getFrameLength();
		}
		int open = 0;
		for (Mixer.Info info : AudioSystem.getMixerInfo()) {
			for (Line line : AudioSystem.getMixer(info).getSourceLines()) {
				if (line instanceof Clip && ((Clip) line).isOpen() && ((Clip) line).getFrameLength() == frames) {
					open++;
				}
			}
		}
		return open;
	}

	/** The places of the bricks in a map file, as sorted "x,y" strings. */
	static List<String> bricks(String map) {
		List<String> bricks = new ArrayList<String>();
		int[][] tiles = TileMap.getFileContents(map);
		for (int row = 0; row < tiles.length; row++) {
			for (int col = 0; col < tiles[row].length; col++) {
				if (tiles[row][col] == 2) {
					bricks.add(col * 40 + "," + row * 40);
				}
			}
		}
		bricks.sort(null);
		return bricks;
	}

	static Object field(Object owner, String name) {
		try {
			return accessible(owner, name).get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static void field(Object owner, String name, Object value) {
		try {
			accessible(owner, name).set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field accessible(Object owner, String name) throws NoSuchFieldException {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
