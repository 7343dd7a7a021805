/*
 * An applet that animates a fish sprite swimming toward the mouse pointer inside a bowl-shaped
 * area, drawing each frame into an off-screen image first. init reads the size parameters, queues
 * ten images with a MediaTracker and creates the off-screen buffer. mouseEnter starts the Movement
 * thread that executes run, and mouseExit clears that field so the loop ends. The mouse handlers
 * and run set a steering acceleration of length slow toward the pointer, plus signed per-axis
 * speed caps. run then integrates velocity and position, clamps the fish to the bowl outline and
 * calls repaint, and paint picks one of nine sprites from the velocity signs.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class fish extends Applet implements Runnable {

    /**
     * Squares its argument; used to build the Euclidean distance from the fish to the pointer.
     */
    public double sqr(double num){return num*num; }
    /**
     * maxvel is the overall speed cap that is split into x and y caps; grav is added to the
     * vertical speed each tick while the fish is above the water line.
     */
    final double maxvel = 5,grav = 0.25;
    /**
     * Y coordinate of the water surface; smaller y is higher on screen. paint also uses it to size
     * the top strip, which is waterHeight-46 = 14 px tall.
     */
    final int waterHeight = 60;
    /**
     * Length of the steering acceleration vector, in pixels per tick per tick.
     */
    final double slow = (1/2.0);
    final int defaultWidth = 320;
    final int defaultHeight = 240;

    /**
     * Set by paint once all ten images have finished loading; until then run does no physics.
     */
    boolean loadedgraphics = false;
    /**
     * theta is the steering angle; maxvelx and maxvely are the signed caps that fishvx and fishvy
     * may not pass in their own direction.
     */
    double theta,maxvelx,maxvely;


    /**
     * Each image has its own tracker ID, 0 to 9, and paint waits on them in that order.
     */
    MediaTracker tracker;
    Image BackGround;
    Image fishUp;
    Image fishUpRight;
    Image fishRight;
    Image fishDownRight;
    Image fishDown;
    Image fishDownLeft;
    Image fishLeft;
    Image  fishUpLeft;
    Image fishFront;


    Image offScreenI;
    Graphics offScreenG;

    /**
     * Width and Height come from the applet parameters; bwidth and bheight are the fixed bowl size
     * used for the start position and the bowl corners.
     */
    int Width,Height,bwidth = 320,bheight = 240;

    /**
     * The fish position starts at the bowl centre (160,120). Velocity is in pixels per tick and
     * acceleration in pixels per tick per tick.
     */
    double
      fishx = bwidth/2, fishy = bheight/2,
      fishvx, fishvy,
      fishax, fishay,
      gravity = 9.81;

    /**
     * Last known pointer position; run steers toward it every tick, even after the mouse stops
     * moving.
     */
    int mouseX,mouseY;
    String msg = "";

    final int nBowl = 4;
    /**
     * Filled in init with the corners of the rectangle below the water line.
     */
    int [] xBowl = new int [nBowl];
    int [] yBowl = new int [nBowl];

    /**
     * run keeps looping only while this field refers to the thread executing it, so setting the
     * field to null or replacing it ends the loop.
     */
    Thread Movement;
    public void stop() {
        Movement = null;
    }

    Color GreyColour,LGreyColour;


  /**
   * A missing or non-numeric parameter throws, and the catch then falls back to 320 by 240.
   */
  public void init() {
    try {
        Width = new Integer(getParameter("width")).intValue();
        }
    catch (Exception e) {
        Width = defaultWidth;
        }
    try {
        Height = new Integer(getParameter("height")).intValue();
        }
    catch (Exception e) {
        Height = defaultHeight;
        }

     // Tracker IDs follow the load order; paint's progress bar grows by one step per ID.
     tracker = new MediaTracker(this);
     BackGround = getImage(getCodeBase(),"fishbowl.gif");
     tracker.addImage(BackGround,0);

     fishUp = getImage(getCodeBase(),"FishU1.gif");
     tracker.addImage(fishUp,1);

     fishUpRight = getImage(getCodeBase(),"FishUR1.gif");
     tracker.addImage(fishUpRight,2);

     fishRight = getImage(getCodeBase(),"FishR1.gif");
     tracker.addImage(fishRight,3);

     fishDownRight = getImage(getCodeBase(),"FishDR1.gif");
     tracker.addImage(fishDownRight,4);

     fishDown = getImage(getCodeBase(),"FishD1.gif");
     tracker.addImage(fishDown,5);

     fishDownLeft = getImage(getCodeBase(),"FishDL1.gif");
     tracker.addImage(fishDownLeft,6);

     fishLeft = getImage(getCodeBase(),"FishL1.gif");
     tracker.addImage(fishLeft,7);

     fishUpLeft = getImage(getCodeBase(),"FishUL1.gif");
     tracker.addImage(fishUpLeft,8);

     fishFront = getImage(getCodeBase(),"FishF1.gif");
     tracker.addImage(fishFront,9);



     // The buffer matches the applet size, and every frame is composed into it.
     try {
        offScreenI = createImage(Width,Height);
        offScreenG = offScreenI.getGraphics();
        }
     catch (Exception e)
        {
        offScreenG = null;
        }


      // Corners are (0,60), (319,60), (319,239) and (0,239).
      xBowl[0] = 0;                 yBowl[0] = waterHeight;
      xBowl[1] = bwidth-1;          yBowl[1] = waterHeight;
      xBowl[2] = bwidth-1;          yBowl[2] = bheight-1;
      xBowl[3] = 0;                 yBowl[3] = bheight-1;

     GreyColour = new Color(132,132,132);
     LGreyColour = new Color(189,189,189);

  }
  /**
   * Draws a raised bar: a grey fill inset by one pixel, black bottom and right edges, and light
   * grey top and left edges.
   */
  public void draw3DBar(Graphics g,int x0,int y0,int x1,int y1)
     {
     g.setColor(GreyColour);
     g.fillRect(x0+1,y0+1,(x1-x0)-1,(y1-y0)-1);
     g.setColor(Color.black);
     g.drawLine(x0+1,y1,x1,y1);
     g.drawLine(x1,y1,x1,y0+1);
     g.setColor(LGreyColour);
     g.drawLine(x0,y1-1,x0,y0);
     g.drawLine(x0,y0, x1-1,y0);

     }
 public void run() {
  while (Movement == Thread.currentThread()) {
    if (loadedgraphics) {
        // A larger y is lower on screen, so this branch runs while the fish is under water.
        if (fishy > waterHeight)
            {
            // Unit vector toward the pointer times 0.5: a pointer 30 px right and 40 px below
            // gives mod 50, fishax 0.3 and fishay 0.4. When mod is 0 the previous acceleration is
            // kept.
            double mod = Math.sqrt(sqr(mouseX-fishx)+sqr(mouseY-fishy));
            if (mod > 0)
                {
                fishax = ((mouseX-fishx)/mod)*slow;
                fishay = ((mouseY-fishy)/mod)*slow;
                }
           // atan returns an angle between -pi/2 and pi/2, so its cosine is never negative; the
           // flips below give each cap the sign of its acceleration. For ax -0.3 and ay 0.4, theta
           // is about -0.93, cos 0.6 gives 3, flipped to -3, and sin -0.8 gives -4, flipped to 4.
           theta = Math.atan(fishay/fishax);
           maxvelx = maxvel*Math.cos(theta);
           if ((fishax < 0) && (maxvelx > 0)) {maxvelx = -maxvelx;}
           else
           if ((fishax > 0) && (maxvelx < 0)) {maxvelx = -maxvelx;}
           maxvely = maxvel*Math.sin(theta);
           if ((fishay < 0) && (maxvely > 0)) {maxvely = -maxvely;}
           else
           if ((fishay > 0) && (maxvely < 0)) {maxvely = -maxvely;}

           // A velocity is clamped only when it passes its cap in the cap's direction, so a fish
           // reversing slows by at most 0.5 per tick.
           fishvx += fishax;
           if ((fishvx > maxvelx) && (maxvelx > 0)) fishvx = maxvelx;
           if ((fishvx < maxvelx) && (maxvelx < 0)) fishvx = maxvelx;
           fishvy += fishay;
           if ((fishvy > maxvely) && (maxvely > 0)) fishvy = maxvely;
           if ((fishvy < maxvely) && (maxvely < 0)) fishvy = maxvely;
           }
        else
            {
            // Above water there is no steering; fishvx carries over and the vertical speed grows
            // by 0.25 each tick.
            fishax = 0;
            fishay = grav;
            theta = Math.atan(fishay/fishax);
            fishvy += fishay;
            }

        // Simple Euler step: the position moves by the velocity once per tick.
        fishx += fishvx;
        fishy += fishvy;
        // Vertical position is held between 10 and 210 (bheight-30).
        if (fishy > bheight-30) {fishy = bheight-30;};
        if (fishy < 10) {fishy = 10;}
        // Horizontal limits depend on depth: 53 to 270 above water, then widening half a pixel per
        // pixel measured from waterHeight+20, then 20 to 300, then narrowing again. At fishy 100
        // the range is 43 to 280.
        if (fishy < waterHeight)
            {
            if (fishx > 270) {fishx = 270;}
            if (fishx < 53) {fishx = 53;}
            }else
        if (fishy < waterHeight+80)
            {
            if (fishx > 270+0.5*(fishy-(waterHeight+20))) {fishx = 270+0.5*(fishy-(waterHeight+20));}
            if (fishx < 53-0.5*(fishy-(waterHeight+20))) {fishx = 53-0.5*(fishy-(waterHeight+20));}
            }
         else
         if (fishy < waterHeight+120)
            {
            if (fishx > 300) {fishx = 300;}
            if (fishx < 20) {fishx = 20;}
            }
        else
         {
             // Narrowing lower band: at fishy 200 the range is 33 to 290, and at the floor of 210
             // it is 38 to 285.
             if (fishx > 300-0.5*(fishy-(waterHeight+120))) {fishx = 300-0.5*(fishy-(waterHeight+120));}
             if (fishx < 23+0.5*(fishy-(waterHeight+120))) {fishx = 23+0.5*(fishy-(waterHeight+120));}

         }
        // Each step repaints and then sleeps 20 ms, giving about 50 steps per second.
        repaint();
        try { Thread.sleep(20); } catch (Exception e) { }
    }
    else
      {   tracker.checkID(0,true);
          repaint();
        }
   }
 }

  /**
   * The Draw_ methods draw small glyphs from single-pixel lines, about 5 px wide and 7 tall, with
   * their top-left corner at (x,y). Some glyphs reach up to y-1 or down to y+9.
   */
  public void Draw_A(Graphics g,int x,int y)
   {
    g.drawLine(x,y+1,x,y+6);
    g.drawLine(x+3,y+1,x+3,y+6);

    g.drawLine(x+1,y,x+2,y);
    g.drawLine(x+1,y+3,x+2,y+3);
   }

  public void Draw_a(Graphics g,int x,int y)
   {
    g.drawLine(x,y+4,x,y+5);
    g.drawLine(x+4,y+2,x+4,y+6);

    g.drawLine(x,y+1,x+3,y+1);
    g.drawLine(x+1,y+3,x+3,y+3);
    g.drawLine(x+1,y+6,x+3,y+6);
   }
  public void Draw_B(Graphics g,int x,int y)
   {
    g.drawLine(x,y-1,x,y+6);

    g.drawLine(x+1,y-1,x+2,y-1);
    g.drawLine(x+1,y+2,x+2,y+2);
    g.drawLine(x+1,y+6,x+2,y+6);
    g.drawLine(x+3,y,x+3,y+1);
    g.drawLine(x+3,y+3,x+3,y+5);
   }
   public void Draw_c(Graphics g,int x,int y)
   {
    g.drawLine(x,y+2,x,y+5);

    g.drawLine(x+1,y+1,x+4,y+1);
    g.drawLine(x+1,y+6,x+4,y+6);
   }

  public void Draw_E(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+6);

    g.drawLine(x+1,y,x+3,y);
    g.drawLine(x+1,y+3,x+3,y+3);
    g.drawLine(x+1,y+6,x+3,y+6);
   }
   public void Draw_e(Graphics g,int x,int y)
   {
    g.drawLine(x,y+2,x,y+5);

    g.drawLine(x+1,y+1,x+3,y+1);
    g.drawLine(x+4,y+2,x+4,y+3);
    g.drawLine(x+1,y+4,x+4,y+4);
    g.drawLine(x+1,y+6,x+4,y+6);
   }
  public void Draw_K(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+6);
    g.drawLine(x+1,y+3,x+3,y+1);
    g.drawLine(x+3,y+0,x+3,y+0);
    g.drawLine(x+2,y+4,x+3,y+5);
    g.drawLine(x+3,y+6,x+3,y+6);
   }
   public void Draw_k(Graphics g,int x,int y)
   {
    g.drawLine(x,y-1,x,y+6);
    g.drawLine(x+1,y+3,x+2,y+2);
    g.drawLine(x+3,y+1,x+3,y+1);
    g.drawLine(x+2,y+4,x+4,y+6);
   }

  public void Draw_L(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+6);
    g.drawLine(x+1,y+6,x+2,y+6);
   }

 public void Draw_l(Graphics g,int x,int y)
  {
    g.drawLine(x,y-1,x,y+6);
    g.drawLine(x+1,y+6,x+1,y+6);
   }

 public void Draw_M(Graphics g,int x,int y)
  {
    g.drawLine(x,y-1,x,y+6);
    g.drawLine(x+4,y-1,x+4,y+6);
    g.drawLine(x+1,y,x+2,y+1);
    g.drawLine(x+3,y,x+3,y);
   }

  public void Draw_N(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+6);
    g.drawLine(x+4,y,x+4,y+6);
    g.drawLine(x+1,y+1,x+3,y+5);
   }

  public void Draw_n(Graphics g,int x,int y)
   {
    g.drawLine(x,y+1,x,y+6);
    g.drawLine(x+1,y+1,x+3,y+1);
    g.drawLine(x+4,y+2,x+4,y+6);
   }
 public void Draw_o(Graphics g,int x,int y)
  {
    g.drawLine(x,y+2,x,y+5);
    g.drawLine(x+4,y+2,x+4,y+5);
    g.drawLine(x+1,y+1,x+3,y+1);
    g.drawLine(x+1,y+6,x+3,y+6);
   }


   public void Draw_R(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+6);
    g.drawLine(x+1,y,x+2,y);
    g.drawLine(x+3,y+1,x+3,y+2);
    g.drawLine(x+1,y+3,x+2,y+3);
    g.drawLine(x+3,y+4,x+3,y+6);
   }

   public void Draw_r(Graphics g,int x,int y)
   {
    g.drawLine(x,y+1,x,y+6);
    g.drawLine(x+1,y+1,x+2,y+1);
    g.drawLine(x+3,y+2,x+3,y+2);
   }


  public void Draw_S(Graphics g,int x,int y)
   {
    g.drawLine(x+1,y,x+3,y);
    g.drawLine(x,y+1,x,y+2);
    g.drawLine(x+1,y+3,x+2,y+3);
    g.drawLine(x+3,y+4,x+3,y+5);
    g.drawLine(x,y+6,x+2,y+6);
   }  public void Draw_s(Graphics g,int x,int y)
   {
    g.drawLine(x+1,y+1,x+4,y+1);
    g.drawLine(x,y+2,x,y+2);
    g.drawLine(x+1,y+3,x+3,y+3);
    g.drawLine(x+4,y+4,x+4,y+5);
    g.drawLine(x,y+6,x+3,y+6);
   }

   public void Draw_T(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x+4,y);
    g.drawLine(x+2,y+1,x+2,y+6);
   }

  public void Draw_t(Graphics g,int x,int y)
   {
    g.drawLine(x,y+2,x+4,y+2);
    g.drawLine(x+1,y-1,x+1,y+5);
    g.drawLine(x+2,y+6,x+4,y+6);
   }

 public void Draw_u(Graphics g,int x,int y)
  {
    g.drawLine(x,y+1,x,y+5);
    g.drawLine(x+4,y+1,x+4,y+5);
    g.drawLine(x+1,y+6,x+3,y+6);
   }

 public void Draw_W(Graphics g,int x,int y)
  {
    g.drawLine(x,y-1,x,y+6);
    g.drawLine(x+4,y-1,x+4,y+6);
    g.drawLine(x+1,y+5,x+2,y+4);
    g.drawLine(x+3,y+5,x+3,y+5);
   }

 public void Draw_w(Graphics g,int x,int y)
  {
    g.drawLine(x,y+1,x,y+6);
    g.drawLine(x+4,y+1,x+4,y+6);
    g.drawLine(x+1,y+5,x+2,y+4);
    g.drawLine(x+3,y+5,x+3,y+5);
   }

  public void Draw_Y(Graphics g,int x,int y)
   {
    g.drawLine(x,y,x,y+2);
    g.drawLine(x+1,y+3,x+3,y+3);
    g.drawLine(x+4,y,x+4,y+2);
    g.drawLine(x+2,y+4,x+2,y+6);
   }

 /**
  * The descender runs down to y+9, below the usual seven rows.
  */
 public void Draw_y(Graphics g,int x,int y)
  {
    g.drawLine(x,y+1,x,y+5);
    g.drawLine(x+1,y+6,x+3,y+6);
    g.drawLine(x+4,y+1,x+4,y+8);
    g.drawLine(x,y+9,x+3,y+9);
   }

   public void Draw_Dash(Graphics g,int x,int y)
   {
    g.drawLine(x,y+3,x+4,y+3);
   }

   /**
    * A 2 by 2 block on the bottom two rows of the glyph cell.
    */
   public void Draw_Dot(Graphics g,int x,int y)
   {
    g.drawLine(x,y+5,x+1,y+5);
    g.drawLine(x,y+6,x+1,y+6);
   }



  /**
   * Draws a fixed run of glyphs in black across the top strip, anchored to the right edge at x =
   * Width-126. Glyphs are spaced mostly 6 px apart from x-78 to x+120 on row 2, so the text ends
   * about 2 px from the right edge.
   */
  public void DrawMarkWesley(Graphics g)
   {
    g.setColor(Color.black);
    int y = 12;
    int x = Width - 126;

    Draw_B(g,x-78,y-10); Draw_y(g,x-73,y-10);
    Draw_M(g,x-63,y-10); Draw_a(g,x-57,y-10); Draw_r(g,x-51,y-10);
    Draw_k(g,x-46,y-10);
    Draw_W(g,x-35,y-10); Draw_e(g,x-29,y-10); Draw_s(g,x-23,y-10);
    Draw_l(g,x-17,y-10); Draw_e(g,x-14,y-10); Draw_y(g,x-8,y-10);
    Draw_Dash(g,x+2,y-10);
    Draw_w(g,x+12,y-10); Draw_w(g,x+18,y-10); Draw_w(g,x+24,y-10);
    Draw_Dot(g,x+30,y-10);
    Draw_w(g,x+33,y-10); Draw_e(g,x+39,y-10); Draw_s(g,x+45,y-10);
    Draw_Dot(g,x+51,y-10);
    Draw_e(g,x+54,y-10); Draw_a(g,x+60,y-10); Draw_s(g,x+66,y-10); Draw_y(g,x+72,y-10);
    Draw_n(g,x+78,y-10); Draw_e(g,x+84,y-10); Draw_t(g,x+90,y-10);
    Draw_Dot(g,x+96,y-10);
    Draw_c(g,x+99,y-10); Draw_o(g,x+105,y-10);
    Draw_Dot(g,x+111,y-10); Draw_u(g,x+114,y-10);
    Draw_k(g,x+120,y-10);

 }

  /**
   * On the first call this blocks until every image has loaded, and then draws normal frames.
   */
  public void paint(Graphics g) {
    if (!loadedgraphics)
        {

        // Polls each ID in turn and redraws the loading screen on every poll. The bar's right edge
        // is 117+14i, so it reaches 243 at ID 9, inside the 110 to 250 outline.
        for (int i = 0; i < 10; i++) {
           while (!tracker.checkID(i,true))
                {
                offScreenG.setColor(Color.black);
                offScreenG.fillRect(0,0,Width,Height);
                offScreenG.setColor(Color.white);
                offScreenG.drawString("Sam Example's Goldfish Applet",50,(Height/2)-60);
                offScreenG.drawString("Why not vist http://www.goldfish.example",50,(Height/2)-30);
                offScreenG.drawString("Loading",50,(Height/2)+20);
                offScreenG.drawRect(110,125,140,20);
                offScreenG.setColor(Color.blue);
                draw3DBar(offScreenG,110,125,(110+7)+(i*14),145);
                g.drawImage(offScreenI,0,0,this);
               }
           }

        // Setting this flag also lets run start the physics.
        loadedgraphics = true;
        }
    // Redrawing the full background erases the last sprite, and the teal strip covers the top 14
    // px behind the glyph text.
    offScreenG.drawImage(BackGround,0,0,this);
   offScreenG.setColor(new Color(0,181,181));
   offScreenG.fillRect(0,0,Width,waterHeight-46);

   offScreenG.setColor(Color.black);
   DrawMarkWesley(offScreenG);
   // An axis speed under 0.5 counts as still, so the nine sign combinations pick the nine sprites.
   // Each sprite is drawn 20 px left of and above the fish position.
   if (Math.abs(fishvx) < 0.5)
       {
       if (Math.abs(fishvy) < 0.5)
           {offScreenG.drawImage(fishFront,(int) fishx -20,(int) fishy-20,this);}
           else
            { if (fishvy < 0)
           {offScreenG.drawImage(fishUp,(int) fishx -20,(int) fishy-20,this);}
           else
           {offScreenG.drawImage(fishDown,(int) fishx -20,(int) fishy-20,this);}
        }
        }
   else
    { if (fishvx > 0)
       { if (Math.abs(fishvy) < 0.5)
           {offScreenG.drawImage(fishRight,(int) fishx -20,(int) fishy-20,this);}
           else
            { if (fishvy < 0)
          {offScreenG.drawImage(fishUpRight,(int) fishx -20,(int) fishy-20,this);}
          else
           {offScreenG.drawImage(fishDownRight,(int) fishx -20,(int) fishy-20,this);}
        }}else
        { if (Math.abs(fishvy) < 0.5)
         {offScreenG.drawImage(fishLeft,(int) fishx -20,(int) fishy-20,this);}
           else
            { if (fishvy < 0)
            {offScreenG.drawImage(fishUpLeft,(int) fishx -20,(int) fishy-20,this);}
            else
            {offScreenG.drawImage(fishDownLeft,(int) fishx -20,(int) fishy-20,this);}
        }


       }
    }

  // The finished frame is copied to the screen in one call.
  g.drawImage(offScreenI,0,0,this); // Re-draw

  }


    /**
     * Records the pointer and recomputes steering and caps the same way run does. When the pointer
     * is within 1 px of the fish, the old steering is kept.
     */
    public boolean mouseMove(Event e, int x, int y) {
     double mod = Math.sqrt(sqr(x-fishx)+sqr(y-fishy));
     mouseX = x;
     mouseY = y;
     if (mod > 1.0)
        {
        fishax = ((x-fishx)/mod)*slow;
        fishay = ((y-fishy)/mod)*slow;
        theta = Math.atan(fishay/fishax);
        maxvelx = maxvel*Math.cos(theta);
        if ((fishax < 0) && (maxvelx > 0)) {maxvelx = -maxvelx;}
           else
           if ((fishax > 0) && (maxvelx < 0)) {maxvelx = -maxvelx;}
        maxvely = maxvel*Math.sin(theta);
        if ((fishay < 0) && (maxvely > 0)) {maxvely = -maxvely;}
           else
           if ((fishay > 0) && (maxvely < 0)) {maxvely = -maxvely;}

        }

     return true;
     }

  /**
   * Calls paint directly and skips the default background clear, since paint redraws the whole
   * area anyway.
   */
  public void update(Graphics g) {paint(g);}

 /**
  * Like mouseMove, and it also starts the Movement thread if none is running. The thread is only
  * started when the pointer enters more than 1 px away from the fish.
  */
 public boolean mouseEnter(Event e, int x, int y) {
     double mod = Math.sqrt(sqr(x-fishx)+sqr(y-fishy));
     mouseX = x;
     mouseY = y;
     if (mod > 1.0)
        {
     fishax = ((x-fishx)/mod)*slow;
     fishay = ((y-fishy)/mod)*slow;
    theta = Math.atan(fishay/fishax);
     maxvelx = maxvel*Math.cos(theta);
     if ((fishax < 0) && (maxvelx > 0)) {maxvelx = -maxvelx;}
        else
        if ((fishax > 0) && (maxvelx < 0)) {maxvelx = -maxvelx;}
     maxvely = maxvel*Math.sin(theta);
     if ((fishay < 0) && (maxvely > 0)) {maxvely = -maxvely;}
        else
        if ((fishay > 0) && (maxvely < 0)) {maxvely = -maxvely;}
        if (Movement == null) {
            Movement = new Thread(this);
            Movement.start();
            msg = "Thread start";
            } else msg = "Not started this entry";
        }
      return true;
       }

   /**
    * Stopping and clearing the thread freezes the fish where it is until the pointer enters again.
    */
   public boolean mouseExit(Event e, int x, int y) {
       if (Movement != null) {Movement.stop();}
       Movement = null;
       msg = "Thread stop";
       return true;
   }



}
