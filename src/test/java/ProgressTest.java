/*
 * Each test plays through Player as CombatTest does, driving the tank onto pickups, keys, gaps and
 * the goal and then reading Game fields by name. The expected places come from the map files and
 * the level layout: the pickup at (800,800), the legend at (800,900), the key at (120,700), the
 * fences at (840,80) and (880,80), and the gap near x 850 in the first room. Keys typed into the
 * game use the same listener that the game registered.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Power-ups, keys and fences, the rooms and winning.
 */
class ProgressTest {

	@Test
	void pickupGivesOnePowerAndNewRoomsShowTheCheckmarks() throws Exception {
		Player p = Player.play();
		p.calm();
		p.place(800, 740);
		// Driving down from (800,740) reaches the pickup at (800,800); the hold ends once powerup
		// is true.
		p.hold(VK_DOWN, () -> (boolean) p.get("powerup"));
		// The pickup is gone and only the legend at (800,900) is left.
		assertEquals(List.of("800,900"), p.places(MiscEntity.class));
		// one choice per pickup
		p.press(VK_2);
		p.hold(VK_1, 50);
		p.release(VK_2);
		assertTrue(Player.shows(p.tank(), "sprites/speedtank.png"));
		assertEquals(200.0, p.get("moveSpeed"));
		assertEquals(false, p.get("dualGun"));
		// Each power taken adds a checkmark, the first at (820,920).
		assertEquals(List.of("800,900", "820,920"), p.places(MiscEntity.class));
		p.set("powerup", true);
		p.hold(VK_2, 50);
		assertTrue(Player.shows(p.gun(), "sprites/dualGun.png"));
		assertEquals(true, p.get("dualGun"));
		p.set("powerup", true);
		p.hold(VK_3, 50);
		assertTrue(Player.shows(p.gun(), "sprites/bigGun.png"));
		assertEquals(true, p.get("bigGun"));
		p.game.entities.removeAll(p.all(BreakableWallEntity.class));
		// With the fences gone, driving up from (850,30) takes the tank through the gap into room
		// 1.
		p.place(850, 30);
		p.hold(VK_UP, () -> (int) p.get("room") == 1);
		p.run(50);
		// The new room shows its own pickup at (400,400) beside the legend and the three
		// checkmarks, 20 px apart.
		assertEquals(List.of("400,400", "800,900", "820,920", "820,940", "820,960"), p.places(MiscEntity.class));
	}

	@Test
	void lastEnemyDropsTheKeyThatOpensTheFences() throws Exception {
		Player p = Player.play();
		p.freeze();
		// All three enemies stand on one spot above the tank, so shots fired straight up kill them
		// one by one.
		for (EnemyEntity e : p.all(EnemyEntity.class)) {
			e.setX(450);
			e.setY(300);
		}
		p.place(450, 420);
		p.point(460, 0);
		p.hold(VK_SPACE, () -> p.all(EnemyEntity.class).isEmpty());
		assertEquals(List.of("120,700"), p.places(KeyEntity.class));
		// without the key a shot flies past the fences
		p.place(850, 140);
		p.point(860, 0);
		p.set("lastFire", 0L);
		p.hold(VK_SPACE, 50);
		ShotEntity past = p.all(ShotEntity.class).get(0);
		p.until(() -> past.getY() < 80);
		assertTrue(past.getY() < 80 && p.game.entities.contains(past));
		p.game.entities.removeAll(p.all(ShotEntity.class));
		// Driving up from (120,745) reaches the key at (120,700).
		p.place(120, 745);
		p.hold(VK_UP, () -> p.all(KeyEntity.class).isEmpty());
		assertEquals(1, p.get("keyNum"));
		assertEquals("shoot fences to proceed", p.get("message"));
		// with it a fence takes two shots and breaks at the third
		p.place(850, 140);
		// Both fences are still there before each of the three shots; only after the third does
		// (840,80) go.
		for (int shot = 0; shot < 3; shot++) {
			assertEquals(List.of("840,80", "880,80"), p.places(BreakableWallEntity.class));
			p.set("lastFire", 0L);
			p.hold(VK_SPACE, 50);
			p.until(() -> p.all(ShotEntity.class).isEmpty());
		}
		assertEquals(List.of("880,80"), p.places(BreakableWallEntity.class));
	}

	@Test
	void theOpenGapLeadsIntoTheNextRooms() throws Exception {
		Player p = Player.play();
		// The gap's x in each room: 850 in map1, 90 in map2.
		int[] gaps = {850, 90};
		String[] maps = {"map2.txt", "map3.txt"};
		String[] pickups = {"400,400", "800,800"};
		List<List<String>> fences = List.of(List.of("120,40", "80,40"), List.of());
		for (int i = 0; i < 2; i++) {
			int room = i + 1;
			p.calm();
			p.game.entities.removeAll(p.all(BreakableWallEntity.class));
			p.place(gaps[i], 60);
			p.hold(VK_UP, () -> (int) p.get("room") == room);
			p.run(50);
			assertEquals(Player.bricks(maps[i]), p.places(BoundariesEntity.class));
			// The tank enters each new room near y 800.
			assertEquals(800, p.tank().getY(), 5);
			assertEquals(3, p.all(EnemyEntity.class).size());
			// enemyGuns holds the gun of each enemy, in the same order as the enemies.
			assertEquals(p.all(EnemyEntity.class).stream().map(EnemyEntity::getGun).collect(Collectors.toList()), p.get("enemyGuns"));
			assertTrue(p.places(MiscEntity.class).contains(pickups[i]));
			// map2's room has fences at (80,40) and (120,40); map3's has none.
			assertEquals(fences.get(i), p.places(BreakableWallEntity.class));
			assertEquals(false, p.get("key"));
		}
	}

	@Test
	void thirdKeyBringsTheGoalThatWins() throws Exception {
		Player p = Player.play();
		p.calm();
		// With room 1 and two keys set, the next room is the last and its key is the third.
		p.set("room", 1);
		p.set("keyNum", 2);
		p.game.entities.removeAll(p.all(BreakableWallEntity.class));
		p.place(850, 60);
		p.hold(VK_UP, () -> (int) p.get("room") == 2);
		p.calm();
		p.set("enemyCount", 1);
		// enemyCount set to 1 makes this call act as the death of the last enemy, dropping the
		// key.
		p.game.notifyEnemyKilled();
		p.place(120, 745);
		p.hold(VK_UP, () -> (int) p.get("keyNum") == 3);
		p.run(50);
		assertEquals(List.of("800,120"), p.places(WinningEntity.class));
		p.place(800, 170);
		// Driving up from (800,170) reaches the goal at (800,120).
		p.hold(VK_UP, () -> (boolean) p.get("waitingForKeyPress"));
		assertTrue(Player.shows((Entity) p.get("overLay"), "sprites/winTank.png"));
		assertEquals(0, p.get("room"));
		assertEquals(0, p.get("keyNum"));
		p.type('x');
		p.type('x');
		assertFalse((boolean) p.get("waitingForKeyPress"));
		assertEquals(Player.bricks("map1.txt"), p.places(BoundariesEntity.class));
		assertEquals(List.of("50,750"), p.places(TankEntity.class));
	}
}
