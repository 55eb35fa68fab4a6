/*
 * Each test starts a game through Player.play, which types a key so that level one is built, then
 * places the tank, points the mouse and presses keys while the game loop runs for a set time or
 * until a condition holds. Game fields such as lastFire, enemyLastFire and enemyCount are read and
 * written by name through reflection, so renaming one in Game breaks these tests. calm removes the
 * enemies and their guns. freeze leaves the enemies standing and stops their fire by setting
 * enemyLastFire to Long.MAX_VALUE.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

/**
 * Aiming, firing, mines, the enemies and the tank's death.
 */
class CombatTest {

	@Test
	void gunTurnsTowardThePointer() throws Exception {
		Player p = Player.play();
		// With no enemies in the room, nothing else can move the tank or hide the gun.
		p.calm();
		p.place(400, 600);
		// The pointer is straight below the tank's centre (425,625), so the gun must turn a
		// quarter turn downward.
		p.point(425, 900);
		p.run(100);
		// the gun's bar, drawn from the centre (425,625) to the right, now points down
		assertEquals(Player.colour("sprites/gun.png"), p.pixel(425, 645));
		// Unturned, the bar would cover this point to the right of the centre, so tank body colour
		// here proves the gun has turned; pixel reads the real screen through Robot, so the window
		// must be showing.
		assertEquals(Player.colour("sprites/tankbody.png"), p.pixel(445, 625));
	}

	@Test
	void firesTowardThePointerAtTheGunsRate() throws Exception {
		Player p = Player.play();
		p.calm();
		p.place(400, 600);
		p.point(710, 610);
		// clips counts open lines that hold the shot sound, so firing must raise the count by
		// exactly one.
		int sounds = Player.clips("shot");
		p.press(VK_SPACE);
		p.run(100);
		assertEquals(sounds + 1, Player.clips("shot"));
		// nextShot keeps the trigger down until lastFire changes; the gap is the difference of the
		// two lastFire values.
		long gap = nextShot(p);
		p.release(VK_SPACE);
		assertTrue(gap >= 800, "fired again after " + gap);
		List<ShotEntity> shots = p.all(ShotEntity.class);
		assertEquals(2, shots.size());
		ShotEntity second = shots.get(1);
		// Waiting until the second shot is right of x 400 puts both shots in flight before their
		// paths are checked.
		p.until(() -> second.getX() > 400);
		for (ShotEntity shot : shots) {
			// Each shot must travel right and stay within 5 px of y 600.
			assertTrue(shot.getX() > 400 && Math.abs(shot.getY() - 600) < 5, shot.getX() + "," + shot.getY());
			assertTrue(Player.shows(shot, "sprites/shot.png"));
		}
		// the dual gun fires twice as often, the big gun big shots
		p.game.entities.removeAll(shots);
		p.set("dualGun", true);
		p.set("bigGun", true);
		// With lastFire at 0 the first press fires at once instead of waiting out the plain gun's
		// interval.
		p.set("lastFire", 0L);
		// The left mouse button fires just as space does.
		p.mouseButton(true);
		p.run(50);
		gap = nextShot(p);
		p.mouseButton(false);
		// Between 400 and 800 ms, so the dual gun fires faster than the plain gun's 800 ms and the
		// gap still is not zero.
		assertTrue(gap >= 400 && gap < 800, "fired again after " + gap);
		shots = p.all(ShotEntity.class);
		assertEquals(2, shots.size());
		assertTrue(Player.shows(shots.get(0), "sprites/bigShot.png"));
	}

	@Test
	void shotKillsOneEnemyAndBricksStopShots() throws Exception {
		Player p = Player.play();
		p.freeze();
		// The tank stands below the stacked enemies and aims straight up at them.
		p.place(450, 560);
		p.point(460, 0);
		p.hold(VK_SPACE, 50);
		p.until(() -> p.all(ShotEntity.class).isEmpty());
		// the three enemies stand on one spot; the shot kills one of them
		assertEquals(2, p.all(EnemyEntity.class).size());
		assertEquals(2, p.all(EnemyGunEntity.class).size());
		// enemyCount falls from three to two together with the entities.
		assertEquals(2, p.get("enemyCount"));
		p.place(200, 300);
		// From (200,300) the shot heads left toward the bricks along the window's left side, and
		// only a brick can remove it there.
		p.point(0, 310);
		p.set("lastFire", 0L);
		p.hold(VK_SPACE, 50);
		assertEquals(1, p.all(ShotEntity.class).size());
		p.until(() -> p.all(ShotEntity.class).isEmpty());
		assertEquals(0, p.all(ShotEntity.class).size());
	}

	@Test
	void minesGoOffUnderEnemiesAndShots() throws Exception {
		Player p = Player.play();
		p.freeze();
		p.place(200, 300);
		// Q is held for 200 ms over two places, yet only one mine is dropped, at the first place
		// plus 20 on each axis.
		p.press(VK_Q);
		p.run(100);
		p.place(200, 400);
		p.run(100);
		p.release(VK_Q);
		// one mine each 1.5 s, dropped under the tank
		assertEquals(List.of("220,320"), p.places(MineEntity.class));
		MineEntity mine = p.all(MineEntity.class).get(0);
		// Every enemy is moved onto the mine so that it goes off under them.
		for (EnemyEntity e : p.all(EnemyEntity.class)) {
			e.setX(215);
			e.setY(315);
		}
		p.run(50);
		assertTrue(mine.isExploded());
		assertEquals(0, p.all(EnemyEntity.class).size() + p.all(EnemyGunEntity.class).size());
		// All three enemies died, so the last one's death dropped the key.
		assertEquals(1, p.all(KeyEntity.class).size());
		p.until(() -> p.all(MineEntity.class).isEmpty());
		assertEquals(0, p.all(MineEntity.class).size());
		// The mine is removed no sooner than 500 ms after its time.
		assertTrue(System.currentTimeMillis() - mine.getTime() >= 500);
		// a shot sets a mine off too
		p.set("lastBomb", 0L);
		p.place(400, 300);
		p.hold(VK_Q, 50);
		MineEntity shotMine = p.all(MineEntity.class).get(0);
		// The tank stands below the new mine and aims up, so its shot crosses the mine.
		p.place(420, 500);
		p.point(430, 0);
		p.hold(VK_SPACE, 50);
		p.until(shotMine::isExploded);
		assertTrue(shotMine.isExploded());
		assertEquals(0, p.all(ShotEntity.class).size());
	}

	@Test
	void enemiesRoamTurnAndBounce() throws Exception {
		Player p = Player.play();
		p.freeze();
		// Removing the fences opens the gap that the edge enemy stands in.
		p.game.entities.removeAll(p.all(BreakableWallEntity.class));
		List<EnemyEntity> enemies = p.all(EnemyEntity.class);
		// one against the left wall, one at the window's top edge in the open gap, one about to turn
		EnemyEntity wall = enemies.get(0), edge = enemies.get(1), turning = enemies.get(2);
		wall.setX(44);
		wall.setY(300);
		// Moving left against the wall, this enemy must turn back to a positive dx.
		wall.dx = -75;
		edge.setX(860);
		edge.setY(5);
		edge.dy = -75;
		String still = turning.getX() + "," + turning.getY();
		// Zeroing both counters makes this enemy choose a new direction on its next move.
		Player.field(turning, "movesBeforeChange", 0);
		Player.field(turning, "dChangeCount", 0);
		p.until(() -> edge.getY() > 5 && !still.equals(turning.getX() + "," + turning.getY()));
		assertTrue(wall.dx > 0 && wall.getX() > 44);
		assertTrue(edge.dy > 0 && edge.getY() > 5);
		// Whatever direction is chosen, |dx| plus |dy| comes to 200.
		assertEquals(200, Math.abs(turning.dx) + Math.abs(turning.dy), 1e-9);
		assertNotEquals(still, turning.getX() + "," + turning.getY());
		// An enemy's gun stays 10 px left of the enemy after it moves.
		assertEquals(turning.getX() - 10, turning.getGun().getX());
	}

	@Test
	void enemiesFireAtTheTankEvery2400Ms() throws Exception {
		Player p = Player.play();
		p.freeze();
		// After freeze, setting enemyLastFire to 0 makes the enemies fire at once, one shot each.
		p.set("enemyLastFire", 0L);
		p.run(50);
		List<EnemyShotEntity> volley = p.all(EnemyShotEntity.class);
		assertEquals(3, volley.size());
		// the tank stands at (50,750), down and to the left
		int before = volley.get(0).getY() - volley.get(0).getX();
		BooleanSupplier towardTank = () -> volley.stream().allMatch(shot -> shot.getY() - shot.getX() > before + 60);
		p.until(towardTank);
		assertTrue(towardTank.getAsBoolean(), "not toward the tank");
		long first = (long) p.get("enemyLastFire");
		p.place(900, 100);
		p.until(() -> (long) p.get("enemyLastFire") != first);
		long after = (long) p.get("enemyLastFire") - first;
		// The next volley comes between 2400 and 3000 ms after the first.
		assertTrue(after >= 2400 && after < 3000, "fired again after " + after);
	}

	@Test
	void deathShowsItsOverlayAndLevelOneStartsAgain() throws Exception {
		Player p = Player.play();
		p.freeze();
		// The first powerup is spent on key 1, then powerup, keyNum and key are set again so the
		// death can be seen to reset them.
		p.set("powerup", true);
		p.hold(VK_1, 50);
		p.set("powerup", true);
		p.set("keyNum", 1);
		p.set("key", true);
		EnemyEntity enemy = p.all(EnemyEntity.class).get(0);
		// The enemy stands on the tank's row at (50,750) and fires at once.
		enemy.setX(300);
		enemy.setY(750);
		p.set("enemyLastFire", 0L);
		p.until(() -> (boolean) p.get("waitingForKeyPress"));
		assertTrue(Player.shows((Entity) p.get("overLay"), "sprites/deadTank.png"));
		assertTrue((boolean) p.get("displayOverLay"));
		assertEquals(0, p.get("room"));
		// moveSpeed is back at 100 after key 1 had raised it.
		assertEquals(100.0, p.get("moveSpeed"));
		assertEquals(false, p.get("speed"));
		assertEquals(false, p.get("powerup"));
		assertEquals(0, p.get("keyNum"));
		assertEquals(false, p.get("key"));
		assertEquals(0, p.all(TankEntity.class).size() + p.all(GunEntity.class).size());
		// the handler starts again on the second typed key
		p.type('x');
		assertTrue((boolean) p.get("waitingForKeyPress"));
		p.type('x');
		assertFalse((boolean) p.get("waitingForKeyPress"));
		assertEquals(List.of("50,750"), p.places(TankEntity.class));
		assertTrue(Player.shows(p.tank(), "sprites/tankbody.png"));
		assertEquals(Player.bricks("map1.txt"), p.places(BoundariesEntity.class));
		// an enemy touching the tank kills it too
		p.freeze();
		// At (80,720) this enemy overlaps the tank at (50,750) without firing.
		p.all(EnemyEntity.class).get(0).setX(80);
		p.all(EnemyEntity.class).get(0).setY(720);
		p.run(50);
		assertTrue((boolean) p.get("waitingForKeyPress"));
		assertTrue(Player.shows((Entity) p.get("overLay"), "sprites/deadTank.png"));
	}

	/** Hold the trigger until the next shot; the time since the one before. */
	private static long nextShot(Player p) {
		long last = (long) p.get("lastFire");
		// until gives up after five seconds, so if no shot comes the gap is 0 and the caller's
		// check fails.
		p.until(() -> (long) p.get("lastFire") != last);
		return (long) p.get("lastFire") - last;
	}
}
