public class MineEntity extends Entity 
{   
   /** The game in which the mine exists */
   private Game game;
   private long timeHit = 0;
   private boolean exploded = false;
   
   /**
    * Create a new mine entity
    *  
    * @param game The game in which the mine is being created
    * @param spriteRef The reference to the sprite to show for the mine
    * @param newX The initial x location of the mine
    * @param newY The initial y location of the mine
    */
   public MineEntity(Game game,String spriteRef,int newX, int newY) 
   {   
      super(spriteRef,newX, newY);
      this.game = game;
   }   
   
   
   public void collidedWith(Entity other) 
   {
      if (other instanceof EnemyEntity)
      {
         sprite = SpriteStore.get().getSprite("sprites/explosion.gif");
         if (!exploded)
         {
            x -= 100;
            y-=100;
         }
         
         game.removeEntity(other);     
         game.removeEntity(((EnemyEntity)other).getGun());
         game.notifyEnemyKilled();
        
      }
      else if(other instanceof ShotEntity && !exploded)
      {
         sprite = SpriteStore.get().getSprite("sprites/explosion.gif");
         x -= 100;
         y-= 100;
         game.removeEntity(other);
      }
   }     
   
   public long getTime()
   { 
      return timeHit; 
   }
   
   public void setTime(long time)  
   {
      timeHit = time;   
   }
   
   public void remove()
   {
      game.removeEntity(this);
   }
   
   public boolean isExploded()
   {
      return exploded;
   }
   
   public void explode()
   {
      exploded = true;
   }
}
