import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The main hook of our game. 
 * 
 */
public class Game extends Canvas 
{
	private BufferStrategy strategy;
	private boolean waitingForKeyPress = true;
	
	private boolean upPressed = false;
	private boolean downPressed = false;
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private boolean firePressed = false;
	private boolean onePressed = false;
	private boolean twoPressed = false;
	private boolean threePressed = false;
	private boolean qPressed = false;
	private boolean gameRunning = true;
   private boolean speed;
   private boolean bigGun = false;
   private boolean dualGun = false;
   private int mouseX = 0;
   private int mouseY = 0;
   private Entity overLay;
   private Entity tank;
   private Entity gun;
	private double moveSpeed = 100;
   private double shotSpeed = 300;
	private long lastFire = 0;
   private long enemyLastFire = 0;
   private long lastBomb = 0;
	private long firingInterval = 800; 
	private long mineInterval = 1500; 
	private int enemyCount;
	private int numEnemies = 3; 
	private int angle = 0;
	private boolean powerup = false;
	private boolean displayOverLay = true;
	private boolean key = false;
	private int keyNum = 0;
	private ArrayList<EnemyEntity> enemies = new ArrayList<EnemyEntity>();
	private ArrayList<MineEntity> mines = new ArrayList<MineEntity>();
	/** The list of all the entities that exist in our game */
	ArrayList entities = new ArrayList();
	private ArrayList<EnemyGunEntity> enemyGuns = new ArrayList<EnemyGunEntity>();
	/** The list of entities that need to be removed from the game this loop */
	private ArrayList removeEntities = new ArrayList();	
   
	private String message = "";
	private boolean logicRequiredThisLoop = false;
	/** True if a typed key asked for a new game, which the game loop starts */
	private boolean startRequested = false;

	private int room = 0;
	
   /**
	 * Construct our game and set it running.
	 */
	public Game() 
	{
		// create a frame to contain our game
		JFrame container = new JFrame("Tank Game!!!!!");
		
		// get hold the content of the frame and set up the resolution of the game
		JPanel panel = (JPanel) container.getContentPane();
		panel.setPreferredSize(new Dimension(1000,1000));
		panel.setLayout(null);
		
		// setup our canvas size and put it into the content of the frame
		setBounds(0,0,1000,1000);
		panel.add(this);
		
		// Tell AWT not to bother repainting our canvas since we're
		// going to do that our self in accelerated mode
		setIgnoreRepaint(true);
		
		// finally make the window visible 
		container.pack();
		container.setResizable(false);
		container.setVisible(true);
			
		// add a listener to respond to the user closing the window. If they
		// do we'd like to exit the game
		container.addWindowListener(new WindowAdapter() 
      {
			@Override
			public void windowClosing(WindowEvent e) 
         {
				System.exit(0);
			}
		});

		// add a key input system (defined below) to our canvas
		// so we can respond to key pressed
		addKeyListener(new KeyInputHandler());
		
      // add a mouse click input listener
      addMouseListener(new MouseInputHandler());

      // add a mouse motion listener
      panel.addMouseMotionListener(new MouseMotionHandler());  
      addMouseMotionListener(new MouseMotionHandler());  

		// request the focus so key events come to us
		requestFocus();

		// create the buffering strategy which will allow AWT
		// to manage our accelerated graphics
		createBufferStrategy(2);
		strategy = getBufferStrategy();

		// initialise the entities in our game so there's something
		// to see at startup
		
		initEntities();
		
		// start the game
		gameLoop();
	}
		
   	
	private void initEntities() 
   {          
      for(int i =0; i < entities.size(); i++)
      {
        if(entities.get(i) instanceof MiscEntity || entities.get(i) instanceof MineEntity)
          removeEntities.add(entities.get(i));
      }
      if(room == 0)
      { 
         tank = new TankEntity(this, "sprites/tankbody.png",50,750);
			entities.add(tank);
		   gun = new GunEntity(this, "sprites/gun.png", 50, 750);
		   entities.add(gun);
		   entities.add(new BreakableWallEntity(this, "sprites/fenceTile.png", 880, 80));
		   entities.add(new BreakableWallEntity(this, "sprites/fenceTile.png", 840, 80));
		   enemyCount = 0;
         entities.add(new MiscEntity(this, "sprites/powers.png", 800, 800));
      }

		if(room == 1)
      {
        entities.add(new BreakableWallEntity(this, "sprites/fenceTile.png", 80, 40));
		   entities.add(new BreakableWallEntity(this, "sprites/fenceTile.png", 120, 40));
        entities.add(new MiscEntity(this, "sprites/powers.png", 400, 400));
      }
		
		if(room == 2)
      {  
         entities.add(new MiscEntity(this, "sprites/powers.png", 800, 800));
      }
      
      if(keyNum == 3)
         entities.add(new WinningEntity(this, "sprites/WinningEntity.png", 760, 80));
      

      entities.add(new MiscEntity(this, "sprites/powerUp.png",800, 900));
      if(speed)
         entities.add(new MiscEntity(this, "sprites/checkmark.png",820, 920));

      if(dualGun)
         entities.add(new MiscEntity(this, "sprites/checkmark.png",820, 940));
      if(bigGun)
         entities.add(new MiscEntity(this, "sprites/checkmark.png", 820,960));

      
                
      enemyGuns.clear();
      for(int i = 0; i < numEnemies; i++)
      {
         enemyGuns.add(new EnemyGunEntity(this, "sprites/enemyGun.png", 440, 450));
         enemies.add(new EnemyEntity(this, "sprites/enemyTank.png",450, 450, enemyGuns.get(i)));
         entities.add(enemies.get(i));
         entities.add(enemyGuns.get(i));
         enemyCount++;
      }
	}

	public int getRoom()
	{
	   return room;
	}

	public boolean getKey()
	{
	   return key;
	}
	
	/**
	 * Notification from a game entity that the logic of the game
	 * should be run at the next opportunity (normally as a result of some
	 * game event)
	 */
	public void updateLogic() 
   {
		logicRequiredThisLoop = true;
	}
	
	/**
	 * Remove an entity from the game. The entity removed will
	 * no longer move or be drawn.
	 * 
	 * @param entity The entity that should be removed
	 */
	public void removeEntity(Entity entity) 
   {
		removeEntities.add(entity);
      if(entity instanceof EnemyEntity)
      {
         enemies.remove(entity);
      } 	   	
   }
	
	public void notifyDeath() 
   {
      overLay = new MiscEntity(this, "sprites/deadTank.png", 0,0);
      displayOverLay = true;
      room = 0;
      
      moveSpeed = 100;
      shotSpeed = 300;
      speed = false;
      dualGun = false;
      bigGun = false;
      keyNum = 0;
      key = false;
      powerup = false;
      
    removeEntity(gun);

      waitingForKeyPress = true;
      
      for(int i =0; i < entities.size(); i++)
      {
        if(entities.get(i) instanceof BoundariesEntity)
          removeEntities.add(entities.get(i));
      }


	}
	
	public void notifyWin() 
   {
      overLay = new MiscEntity(this, "sprites/winTank.png", 0,0);
      displayOverLay = true;
      room = 0;

      moveSpeed = 100;
      shotSpeed = 300;
      speed = false;
      dualGun = false;
      bigGun = false;
      keyNum = 0;
      key = false;
      powerup = false;

      removeEntity(gun);
       waitingForKeyPress = true;
      
      for(int i =0; i < entities.size(); i++)
      {
        if(entities.get(i) instanceof BoundariesEntity)
          removeEntities.add(entities.get(i));
      }

	}
	
	public void notifyEnemyKilled() 
   {
		enemyCount--;
		if (enemyCount == 0) 
			entities.add(new KeyEntity(this, "sprites/key.png",120, 700));
	}
   public void notifyPowerUp()
   {
      powerup = true;

   }
	
	public void notifyKey()
	{
	   keyNum++;
	   message = "shoot fences to proceed";
	   key = true;
	   if(keyNum == 3)
	      entities.add(new WinningEntity(this, "sprites/WinningEntity.png", 800, 120));
	}
	
	public void addTileEntities()
	{
      int x = 0;
   	int y = 0;
   	int tile = 0;
		for(int i =0; i < entities.size(); i++)
      {
        if(entities.get(i) instanceof BoundariesEntity)
          removeEntities.add(entities.get(i));
      }

		TileMap map = new TileMap(this);
   	
   	for(int row = 0; row < 25; row++)
   	{
   	   
   		x = 0;
   		for(int col = 0; col < 25; col++)
   		{
   		   tile = map.getAllMaps()[room][row][col];
   		   if (tile == 2)  
   		      entities.add(new BoundariesEntity(this, "sprites/brickTile.png", x, y));
   		   x += 40;
   		}
   		y += 40;
   	}
	}

	public void tryToFire() 
   {
      double vertMove = 0;
      double horMove = 0;  
      if(!dualGun)
      {
		   if (System.currentTimeMillis() - lastFire < firingInterval) 
	   	   return;
      }
      else
      {
         if (System.currentTimeMillis() - lastFire < firingInterval/2)
            return;      
      }
		
	
		lastFire = System.currentTimeMillis();
      ShotEntity shot;
      if(!bigGun)
		   shot = new ShotEntity(this, "sprites/shot.png", gun.getX(), gun.getY());
      else
         shot = new ShotEntity(this, "sprites/bigShot.png", gun.getX(), gun.getY());
      
      entities.add(shot);  
      horMove = mouseX-tank.getX() - 10;
      vertMove = mouseY-tank.getY() - 10;
      double speedRatio = shotSpeed/(Math.abs(horMove)+Math.abs(vertMove));
      horMove *= speedRatio;
      vertMove *= speedRatio;
      
      shot.setHorizontalMovement(horMove);
      shot.setVerticalMovement(vertMove);
      Music.playSound("shot");
	}
   
   public void tryToMine() 
   {
      if (System.currentTimeMillis() - lastBomb < mineInterval) 
	      return;
	
	
	   lastBomb = System.currentTimeMillis();
		MineEntity mine = new MineEntity(this, "sprites/mine.png", tank.getX() + 20, tank.getY() + 20);
		entities.add(mine);
      mines.add(mine);
   }

   public void enemyFire()
   {
      double vertMove = 0;
      double horMove = 0;
      if(System.currentTimeMillis() - enemyLastFire < 3*firingInterval)
         return;
      enemyLastFire = System.currentTimeMillis();
      
      for(int i = 0; i < enemies.size(); i++)
      {
         EnemyShotEntity shot = new EnemyShotEntity(this, "sprites/enemyShot.png", enemies.get(i).getX()+10, enemies.get(i).getY()+10);
         entities.add(shot);  
         horMove = enemies.get(i).getX() - tank.getX();
         vertMove = enemies.get(i).getY() - tank.getY();
         double ratio = shotSpeed/(Math.abs(horMove)+Math.abs(vertMove));
         
         horMove *= ratio;
         vertMove *= ratio;

         shot.setHorizontalMovement(horMove);
         shot.setVerticalMovement(vertMove);
         
      }
   }
	
	public void gameLoop() 
   {
		long lastLoopTime = System.currentTimeMillis();
		TileMap map = new TileMap(this);
      overLay = new MiscEntity(this, "sprites/introTank.png", 0,0);
      
		// keep loop running until game ends
		while (gameRunning) 
      {
			if(startRequested)
			{
				startRequested = false;
				waitingForKeyPress = false;
				startGame();
			}
         
			// calc. time since last update, will be used to calculate
			// entities movement
			
			enemyFire();
			long delta = System.currentTimeMillis() - lastLoopTime;
			lastLoopTime = System.currentTimeMillis();
			// get graphics contexts for the accelerated surface and draw the tile map
			Graphics2D graphics = (Graphics2D) strategy.getDrawGraphics();
			map.draw(graphics, room);
			Graphics2D mapGraphics = (Graphics2D) strategy.getDrawGraphics();
			Graphics2D gunGraphics = (Graphics2D) strategy.getDrawGraphics();
			Graphics2D tankGraphics = (Graphics2D) strategy.getDrawGraphics();

			if(!waitingForKeyPress)
         {
				displayOverLay = false;

            for (int i=0;i<entities.size();i++)
            { 
               Entity entity = (Entity) entities.get(i);
               if(entity instanceof EnemyEntity)
                  entity.move(delta, entities); 
               else       
                  entity.move(delta);
            }
            
         }
			// cycle round drawing all the entities we have in the game
			for (int i=0;i<entities.size();i++)
			{
				
				Entity entity = (Entity) entities.get(i);
				 //draw all entities
            gun.rotate(gunGraphics, calculateRotation(gun.getX()+25, gun.getY()+25, mouseX, mouseY));
            tank.rotate(tankGraphics, angle);
            if(entity instanceof GunEntity) 
            {
       
               entity.draw(gunGraphics);
            }
            else if(entity instanceof BoundariesEntity) 
            {
               entity.draw(mapGraphics);
            }
            else if(entity instanceof TankEntity) 
            {
               entity.draw(tankGraphics);
            }
            else
				{
				   entity.draw(graphics);
            }
			}
		
			// brute force collisions, compare every entity against
				// every other entity. If any of them collide notify 
				// both entities that the collision has occured
			
			for (int i=0;i<entities.size();i++)
			{
				for (int j=i+1;j<entities.size();j++)
				{
					Entity me = (Entity) entities.get(i);
					Entity him = (Entity) entities.get(j);
					
					if (me.collidesWith(him)) 
					{
						me.collidedWith(him);
						him.collidedWith(me);
                  if(me instanceof MineEntity &&
                     (him instanceof ShotEntity || him instanceof EnemyEntity))
                  {
                     for(int k = 0; k < mines.size(); k++)
                     {
                        if(mines.get(k).equals(me) && !mines.get(k).isExploded())
                        {                        
                           mines.get(k).setTime(System.currentTimeMillis());
                           mines.get(k).explode();
                           break;
                        }
                     }
                     me.collidedWith(him);
                  }
                  else if(him instanceof MineEntity &&
                     (me instanceof ShotEntity || me instanceof EnemyEntity))
                  {
                     for(int k = 0; k < mines.size(); k++)
                     {
                        if(mines.get(k).equals(him) && !mines.get(k).isExploded())
                        {                        
                           mines.get(k).setTime(System.currentTimeMillis());
                           mines.get(k).explode();
                           break;
                        }
                     }
                     me.collidedWith(him);

                  }

					}
				}
			}
         
         // remove mines that exploded at least half a second ago
         for(int i = 0; i < mines.size(); i++)
         {
            if((System.currentTimeMillis() - mines.get(i).getTime() >= 500) &&
               mines.get(i).getTime() != 0)
            {
               removeEntity(mines.get(i));
               mines.remove(i);
            }
         }
         
			// remove any entity that has been marked for clear up
			entities.removeAll(removeEntities);
			removeEntities.clear();
         
			// if a game event has indicated that game logic should
			// be resolved, cycle round every entity requesting that
			// their personal logic should be considered.

			if (logicRequiredThisLoop) 
			{
				for (int i=0;i<entities.size();i++)
				{
					Entity entity = (Entity) entities.get(i);
					entity.doLogic();
				}
				
				logicRequiredThisLoop = false;
			}
			
			// display a level indicator and some other details 
			
			mapGraphics.setColor(Color.white);
			mapGraphics.setFont(new Font("SansSerif", Font.PLAIN, 20)); 
			mapGraphics.drawString("level: " + (room+1), (1000 - graphics.getFontMetrics().stringWidth("level: ?")) / 2, 30);			 
			if (waitingForKeyPress) 
         {
				mapGraphics.drawString(message,	(900-graphics.getFontMetrics().stringWidth(message))/2, 450);
			}
			
			if(key && room!=2)
			{
				mapGraphics.drawString(message,	(900-graphics.getFontMetrics().stringWidth(message))/2, 450);
			}
         if (displayOverLay)
         {
            overLay.draw(mapGraphics);
         }
		
			// finally, we've completed drawing so clear up the graphics
			// and flip the buffer over
			
			graphics.dispose();
			mapGraphics.dispose();
			gunGraphics.dispose();
			tankGraphics.dispose();
			strategy.show();
			
			// resolve the movement of the tank, first assume the player 
			// isn't trying to move (will be set to true if they are)

			tank.setHorizontalMovement(0);
			tank.setVerticalMovement(0);
         gun.setHorizontalMovement(0);
         gun.setVerticalMovement(0);
			// if left cursor key is pressed move tank left
			// if both left and right cursor keys are pressed, don't move
         
			if(powerup && onePressed)
         {
            entities.add(new MiscEntity(this, "sprites/checkmark.png",820, 920));
            tank.setSprite("sprites/speedtank.png");
            moveSpeed = 200;
            speed = true;
            powerup = false;
         }
         if(powerup && twoPressed)
         {
            entities.add(new MiscEntity(this, "sprites/checkmark.png",820, 940));
            gun.setSprite("sprites/dualGun.png");
            dualGun = true;
            powerup = false;
         }
         if(powerup && threePressed)
         {
            entities.add(new MiscEntity(this, "sprites/checkmark.png", 820,960));
            gun.setSprite("sprites/bigGun.png");
            bigGun = true;
            powerup = false;
         }

         if ((leftPressed) && (!rightPressed) && !(tank.wallCollidesWith(entities).contains("left"))) 
			{
				tank.setHorizontalMovement(-moveSpeed);
            gun.setHorizontalMovement(-moveSpeed);
            angle = 360;
			}
         else if((tank.wallCollidesWith(entities)).contains("left"))
         {
            tank.setHorizontalMovement(0);
            gun.setHorizontalMovement(0);
            gun.setX(gun.getX() + 1);
            tank.setX(tank.getX() + 1);
            angle = 360;
         }
			// if right cursor key is pressed move tank right
			
			if ((rightPressed) && (!leftPressed) && !(tank.wallCollidesWith(entities).contains("right"))) 
			{
				tank.setHorizontalMovement(moveSpeed);
            gun.setHorizontalMovement(moveSpeed);
            angle = 0;
			}
         else if((tank.wallCollidesWith(entities)).contains("right"))
         {
            tank.setHorizontalMovement(0);
            gun.setHorizontalMovement(0);
            gun.setX(gun.getX() - 1);
            tank.setX(tank.getX() - 1);
            angle = 0;
         }
			
			if ((upPressed) && (!downPressed) && !(tank.wallCollidesWith(entities).contains("top"))) 
			{
				tank.setVerticalMovement(-moveSpeed);
            gun.setVerticalMovement(-moveSpeed);
            angle = -180;
			}
         else if((tank.wallCollidesWith(entities).contains("top")))
         {
            tank.setVerticalMovement(0);
            gun.setVerticalMovement(0);
            gun.setY(gun.getY() + 1);
            tank.setY(tank.getY() + 1);
            angle = -180;
         }
			if ((!upPressed) && (downPressed) && !(tank.wallCollidesWith(entities).contains("bottom"))) 
			{
				tank.setVerticalMovement(moveSpeed);
            gun.setVerticalMovement(moveSpeed);
            angle = 180;
			}
         else if((tank.wallCollidesWith(entities).contains("bottom")))
         {
            tank.setVerticalMovement(0);
            gun.setVerticalMovement(0);
            gun.setY(gun.getY() - 1);
            tank.setY(tank.getY() - 1);
            angle = 180;
         }
	      if (firePressed) 
			{
				tryToFire();
			}
         if (qPressed)
         {
            tryToMine();
         }
         if(tank.getVerticalMovement() < 0 && tank.getY() < 10)
		   {
		      if(room==1)
		         room = 2;
		      else
      	      room = 1;
      			      
		      initEntities();
		      
		   	addTileEntities();
		      key = false;
            tank.setY(800);
            gun.setY(800);
		   }
			else if(tank.getVerticalMovement() > 0 && tank.getY() > 998)
	   	 {
				tank.setY(900);
            gun.setY(900);
		 	}

        
        
			try
			{
				Thread.sleep(3); // causes delay between each loop (ex:16 = 60fps)
			}
			catch(Exception e)
			{}
		}
			

	}
	
	/**
	 * Start a fresh game, this should clear out any old data and
	 * create a new set.
	 */
	private void startGame() 
   {
	   // clear out any existing entities and intialise a new set
		entities.clear();
      enemies.clear();
		initEntities();
		addTileEntities();
		// blank out any keyboard settings we might currently have
     
		leftPressed = false;
		rightPressed = false;
		firePressed = false;
      upPressed = false;
      downPressed = false;
      qPressed = false;
      onePressed = false;
      twoPressed = false;
      threePressed = false;

	}
	
	/**
	 * A class to handle keyboard input from the user. The class
	 * handles both dynamic input during game play, i.e. left/right 
	 * and shoot, and more static type input (i.e. press any key to
	 * continue)
	 */
	private class KeyInputHandler extends KeyAdapter {
		private int pressCount = 1;
		
		public void keyPressed(KeyEvent e) 
      {
			// if we're waiting for an "any key" type then don't worry about the input opt.
	
			
			if (waitingForKeyPress) 
         {
				return;
			}
         
			
			if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_A)
         {
				leftPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_D) 
         {
				rightPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_SPACE)
         {
				firePressed = true;
			}
         if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_W)
         {
				upPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_S) 
         {
				downPressed = true;
			}
         if (e.getKeyCode() == KeyEvent.VK_Q)
         {
            qPressed = true;
         }
         if (e.getKeyCode() == KeyEvent.VK_1)
         {
            onePressed = true;
         }
         if (e.getKeyCode() == KeyEvent.VK_2)
         {
            twoPressed = true;
         }
         if (e.getKeyCode() == KeyEvent.VK_3)
         {
            threePressed = true;
         }
         
			
		}
		
		public void keyReleased(KeyEvent e) 
      {
			
			if (waitingForKeyPress) 
         {
				return;
			}
		    
			if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_A)
         {
				leftPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_D)
         {
				rightPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_SPACE)
         {
				firePressed = false;
			}
         if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_W) 
         {
				upPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_S) 
         {
				downPressed = false;
			}
         if (e.getKeyCode() == KeyEvent.VK_Q)
         {
            qPressed = false;
         }
         if (e.getKeyCode() == KeyEvent.VK_1)
         {
            onePressed = false;
         }
         if (e.getKeyCode() == KeyEvent.VK_2)
         {
            twoPressed = false;
         }
         if (e.getKeyCode() == KeyEvent.VK_3)
         {
            threePressed = false;
         }
		}
	
		
		public void keyTyped(KeyEvent e) 
      {
			// if we're waiting for a "any key" type then
			// check if we've recieved any recently. We may
			// have had a keyType event from the initial keyPress
			// or keyRelease that started the game, so we should
			// make sure that we've actually received a "fresh"
			// key press before we start a new game
			if (waitingForKeyPress) 
         {
				if (pressCount == 1) 
				{
					// since we've now recieved our key typed
					// event we can mark it as such and have
					// the game loop start our new game
					waitingForKeyPress = false;
					startRequested = true;
					pressCount = 0;
				}
				else
        		 {
					pressCount++;
				}
			}
			
			// if we hit escape, then quit the game
			if (e.getKeyChar() == 27)
         {
				System.exit(0);
			}
		}
	}
	
	private class MouseInputHandler extends MouseAdapter 
   {
		public void mousePressed(MouseEvent e) 
      {
			firePressed = true;
		}
		
		public void mouseReleased(MouseEvent e) 
      {
   		firePressed = false;
		}
	
	}
   private class MouseMotionHandler implements MouseMotionListener
   {
    
    public void mouseMoved(MouseEvent e) 
    {
       mouseX = e.getX();
       mouseY = e.getY();
    }

    public void mouseDragged(MouseEvent e) 
    {
      mouseX = e.getX();
      mouseY = e.getY();
    }
  }

	public double calculateRotation(int x1, int y1, int x2, int y2)
	{
		Point point1 = new Point(x1, y1);
      Point point2 = new Point(x2, y2);
      int xdiff = Math.abs(point2.x-point1.x);
      int ydiff = Math.abs(point2.y-point1.y);
      double deg = 361;
      if(point2.x > point1.x &&
        point2.y < point1.y)
         {
       		deg = -Math.toDegrees(Math.atan(Math.toRadians(ydiff)/Math.toRadians(xdiff)));
      }
      else if(point2.x > point1.x &&
        point2.y > point1.y)
        deg = Math.toDegrees(Math.atan(Math.toRadians(ydiff)/Math.toRadians(xdiff)));

      else if(point2.x < point1.x &&
        point2.y > point1.y)
      deg = 90+Math.toDegrees(Math.atan(Math.toRadians(xdiff)/Math.toRadians(ydiff)));

      else if(point2.x < point1.x &&
        point2.y < point1.y)
       	deg = 180+Math.toDegrees(Math.atan(Math.toRadians(ydiff)/Math.toRadians(xdiff)));

      else if(point2.x == point1.x &&
        point2.y < point1.y)
       	deg = -90;

      else if(point2.x == point1.x &&
        point2.y > point1.y)
       	deg = 90;

      else if(point2.y == point1.y &&
        point2.x > point1.x)
       	deg = 0;

      else if(point2.y == point2.y &&
        point2.x < point1.x)
       	deg = 180;
         
	 	
      if(deg == 361)
         deg = 0;

      return deg;
	}
	
	public static void main(String argv[]) 
   {
		Music.playMusic("bgm");
      new Game();
	}
   
}
