import java.awt.Graphics2D;

public class GunEntity extends Entity {
   
   /** The game in which the gun exists */
   private Game game;
   /**
    * Create a new gun entity
    *  
    * @param game The game in which the gun is being created
    * @param spriteRef The reference to the sprite to show for the gun
    * @param newX The initial x location of the gun
    * @param newY The initial y location of the gun
    */
   public GunEntity(Game game,String spriteRef,int newX,int newY) 
   {    
      super(spriteRef,newX,newY);
      this.game = game;
   }
   
   /**
    * Request that the gun moves based on the time
    * elapsed since it last moved, and a decision as to which
    * direction it should be moving.
    * 
    * @param delta The time that has elapsed since last loop
    */
   public void move(long delta) 
   {
      // if we're moving left and have reached the left hand side
      // of the screen, don't move
      if (dx < 0 && x < 10) 
      {
         dx = 0;
      }
      // if we're moving right and have reached the right hand side
      // of the screen, don't move
      if (dx > 0 && x > 950) 
      {
         dx = 0;
      }
      super.move(delta);
   }
   
   /**
    * Rotate the gun using the entity's rotation
    *
    * @param graphics The graphics context to rotate
    * @param rotation representing the rotation of the object
    */
    public void rotate(Graphics2D graphics, int rotation) 
   {
      super.rotate(graphics, rotation);
   }
   
   /**
    * Notification that the gun has collided with something
    * 
    * @param other The entity with which the gun has collided
    */
   public void collidedWith(Entity other) 
   {
      if (other instanceof EnemyEntity)
      {
         game.notifyDeath();
      } 
   }   
}
