import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TileMap {
	
	/** Holds on to the different tile image */
	private Sprite[] tiles;
	/** Instance of the game */
	private Game game;
	/** A 3D array which holds all the maps */
	private int[][][] allMaps;
	
	/**
	 * Constructor
	 * @param g The initial game
	 */
	public TileMap(Game g){

		game = g;
		// Indexes 0 to 13 must match the tile numbers used in the map files; any other value fails
		// in draw.
		tiles = new Sprite [14];
		
		// loadAllMaps replaces each 25x25 grid with the file's own size, so draw needs every file
		// to be at least 25 by 25.
		allMaps = new int[3][25][25];
		
		// Load all the maps into allMaps[][][]
		loadAllMaps();
		loadTileImages();
		
	}
	
	/**
	 * Set each tiles[] array element with a different tile image 
	 */
	public void loadTileImages(){
		tiles[0] = SpriteStore.get().getSprite("sprites/grassSLTile.png");
		tiles[1] = SpriteStore.get().getSprite("sprites/grassTile.png");
		tiles[2] = SpriteStore.get().getSprite("sprites/brickTile.png");
		tiles[3] = SpriteStore.get().getSprite("sprites/grassSRTile.png");
		tiles[4] = SpriteStore.get().getSprite("sprites/grassTLTile.png");
		tiles[5] = SpriteStore.get().getSprite("sprites/grassTRTile.png");
		tiles[6] = SpriteStore.get().getSprite("sprites/grassBLTile.png");
		tiles[7] = SpriteStore.get().getSprite("sprites/grassBRTile.png");
		tiles[8] = SpriteStore.get().getSprite("sprites/grassTopTile.png");
		tiles[9] = SpriteStore.get().getSprite("sprites/grassBTile.png");
		tiles[10] = SpriteStore.get().getSprite("sprites/grassCTLTile.png");
		tiles[11] = SpriteStore.get().getSprite("sprites/grassCTRTile.png");
		tiles[12] = SpriteStore.get().getSprite("sprites/grassCBLTile.png");
		tiles[13] = SpriteStore.get().getSprite("sprites/grassCBRTile.png");
	}
	
	
	/**
	 * 
	 * Assigns a different map to each element of allMaps[][][] by invoking the
	 * getFileContents(String fileName) method.
	 */
	public void loadAllMaps(){
		allMaps[0] = getFileContents("map1.txt");
		allMaps[1] = getFileContents("map2.txt");
		allMaps[2] = getFileContents("map3.txt");
	}

	/**
	 * Returns the allMaps[][][] array. 
	 * @return allMaps[][][] array
	 */
	public int[][][] getAllMaps(){
		// Send allMaps back
		return allMaps;
	}
	
	/**
	 * Draws the tiles onto the screen according to the maps stored. X and Y vary due
	 * to 25 tiles per row and column.
	 * 
	 * @param g The graphics context on which the tiles should be drawn
	 * @param room Which room should be displayed
	 */
	public void draw(Graphics2D g, int room) {
		
		int x = 0;
		int y = 0;
		int tile = 0;
		
		// Cycle through each row and column to render a tile
		for(int i = 0; i < 25; i++){ 
			x = 0;
			for(int j = 0; j < 25; j++){
				// room must be 0, 1 or 2.
				tile = allMaps[room][i][j];
				// Draw the tile based on tile number and dimensions
				g.drawImage(tiles[tile].image, x, y, 40, 40, null);
				// Tiles are 40 pixels square, so a 25-tile row is 1000 pixels wide.
				x = x + 40;
			}
			y = y + 40;
		}
		
	}
	
	
	/**
	 * Parses a text file and stores its information into memory. This method is used to get the
	 * map from the external text file.
	 * 
	 * @param fileName The name of the file
	 * @return The map stored in a 2D array
	 */
	public static int[][] getFileContents(String fileName) {
		BufferedReader in = null;
		// Hold the map of integers in a 2D array
		int[][] contents = null;
		String[] values = null;
		// Number of lines in the file
		int length = 0;
		
		try {
			/* load the file from the maps folder relative to the TileMap class,
			falling back to the root of the class path through the ClassLoader
			*/
			String folderName = "maps/";
			InputStream input = TileMap.class.getResourceAsStream(folderName + fileName);
			if (input == null) {
				// Falls back to the bare file name at the class path root.
				input = TileMap.class.getClassLoader().getResourceAsStream(fileName);
			}
			in = new BufferedReader(new InputStreamReader(input));
			// The whole file must fit within 32767 characters, or reset fails after counting
			// lines.
			in.mark(Short.MAX_VALUE);

			// Determine the number of lines in the file
			while (in.readLine() != null) {
				++length;
			}	
			// Reset the buffer so it can be read again 
			in.reset();
			
			// Instantiate the 2D array
			contents = new int[length][length];
			// Loop through the 2D array and store each value in the appropriate array element
			for (int i = 0; i < length; i++) {
				// Values are separated by a comma and a space. The grid is square, with its width
				// taken from the line count.
				values = in.readLine().split(", ");
				for (int j = 0; j < length; j++) {
					contents[i][j] = Integer.parseInt(values[j]);
				}
			}
			in.close();
		} catch (Exception e) {
			// On any error this returns null if the array was never created, or a partly filled
			// array otherwise.
			System.out.println("File Input Error");
		}
		return contents;
	}
}
