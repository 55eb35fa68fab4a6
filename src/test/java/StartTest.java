/*
 * Checks the window and intro, the building of level one from map1.txt after a typed key, and the
 * driving of tank and gun by arrow and WASD keys. Player.start waits for Game.main's window and
 * stops the loop, so each test runs the loop itself. Screen colours are compared with the middle
 * pixel of each image's right edge.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Starting the game, the first level and driving the tank.
 */
class StartTest {

	@Test
	void startsWithTheIntroAndTheMusic() throws Exception {
		// The music clip is counted before the game starts, so the start must add exactly one.
		int music = Player.clips("bgm");
		Player p = Player.start();
		assertEquals("Tank Game!!!!!", p.frame.getTitle());
		assertEquals(new Dimension(1000, 1000), p.game.getSize());
		p.run(200);
		// The intro picture covers the centre of the 1000 by 1000 canvas.
		assertEquals(Player.colour("sprites/introTank.png"), p.pixel(500, 500));
		assertEquals(music + 1, Player.clips("bgm"));
	}

	@Test
	void typedKeyStartsLevelOne() throws Exception {
		Player p = Player.start();
		// the key handler leaves the entities to the game loop, which starts the level
		List<Object> intro = new ArrayList<Object>(p.game.entities);
		// A typed key only asks for a start; the entities stay as they are until the loop runs.
		p.key('x');
		assertEquals(intro, p.game.entities);
		p.until(() -> !(boolean) p.get("startRequested"));
		assertEquals(Player.bricks("map1.txt"), p.places(BoundariesEntity.class));
		assertEquals(List.of("50,750"), p.places(TankEntity.class));
		assertEquals(List.of("50,750"), p.places(GunEntity.class));
		assertEquals(List.of("840,80", "880,80"), p.places(BreakableWallEntity.class));
		assertEquals(List.of("800,800", "800,900"), p.places(MiscEntity.class));
		List<EnemyEntity> enemies = p.all(EnemyEntity.class);
		assertEquals(3, enemies.size());
		// Each of the three enemies has its own gun, and every gun is among the entities.
		assertEquals(3, enemies.stream().map(EnemyEntity::getGun).filter(p.game.entities::contains).distinct().count());
		p.run(100);
		assertEquals(Player.colour("sprites/brickTile.png"), p.pixel(20, 500));
		assertEquals(Player.colour("sprites/grassTile.png"), p.pixel(200, 200));
		assertEquals(Player.colour("sprites/tankbody.png"), p.pixel(55, 755));
	}

	@Test
	void keysDriveTankAndGunUntilWallsAndSides() throws Exception {
		Player p = Player.play();
		p.calm();
		// Each row holds a key code and the expected signs of the x and y change it causes.
		int[][] keys = {{VK_RIGHT, 1, 0}, {VK_D, 1, 0}, {VK_LEFT, -1, 0}, {VK_A, -1, 0},
				{VK_DOWN, 0, 1}, {VK_S, 0, 1}, {VK_UP, 0, -1}, {VK_W, 0, -1}};
		for (int[] key : keys) {
			p.place(400, 500);
			// The hold ends as soon as the tank has moved at all, so one step decides the sign.
			p.hold(key[0], () -> p.tank().getX() != 400 || p.tank().getY() != 500);
			assertEquals(p.tank().getX(), p.gun().getX());
			assertEquals(p.tank().getY(), p.gun().getY());
			assertEquals(key[1], Integer.signum(p.tank().getX() - 400));
			assertEquals(key[2], Integer.signum(p.tank().getY() - 500));
		}
		// a brick on the left, the fences above the gap and the window's right side
		p.place(60, 500);
		drive(p, VK_LEFT, 500);
		assertTrue(p.tank().getX() >= 20, "through the brick: " + p.tank().getX());
		p.place(850, 140);
		drive(p, VK_UP, 500);
		assertTrue(p.tank().getY() >= 100, "through the fence: " + p.tank().getY());
		p.place(930, 930);
		// Once past x 950 the tank is at the window's right side, and holding right for 300 ms
		// more must not move it.
		p.hold(VK_RIGHT, () -> p.tank().x > 950);
		int edge = p.tank().getX();
		drive(p, VK_RIGHT, 300);
		assertEquals(edge, p.tank().getX(), "off the window");
	}

	/** Hold a key down for a time; the gun must keep with the tank. */
	private static void drive(Player p, int key, long millis) {
		// After any drive the gun must sit at exactly the tank's place.
		p.hold(key, millis);
		assertEquals(p.tank().getX(), p.gun().getX());
		assertEquals(p.tank().getY(), p.gun().getY());
	}
}
