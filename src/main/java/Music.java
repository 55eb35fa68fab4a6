import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Plays the game's sounds, the WAV files under sounds/ on the class path.
 *
 */
public class Music {

	/**
	 * Loop a sound for as long as the game runs
	 *
	 * @param name The name of the sound, without folder or extension
	 */
	public static void playMusic(String name) {
		play(name, Clip.LOOP_CONTINUOUSLY);
	}

	/**
	 * Play a sound once
	 *
	 * @param name The name of the sound, without folder or extension
	 */
	public static void playSound(String name) {
		play(name, 0);
	}

	/**
	 * Open a sound on a new clip and start it. Where no sound device can be
	 * opened, say so and go on without sound.
	 *
	 * @param name The name of the sound, without folder or extension
	 * @param loops How many times to play the sound again after the first
	 */
	private static void play(String name, int loops) {
		try {
			Clip clip = AudioSystem.getClip();
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP) {
					clip.close();
				}
			});
			clip.open(AudioSystem.getAudioInputStream(Music.class.getResource("sounds/" + name + ".wav")));
			clip.loop(loops);
		} catch (Exception e) {
			System.out.println("No sound for " + name + ": " + e);
		}
	}
}
