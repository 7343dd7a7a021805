/*
 * Tests for the fish applet that act as its host: a dynamic proxy serves as stub and context, a
 * Frame gives the applet a peer, and then the tests call init, paint and the mouse handlers
 * directly. Painting goes to a 320 by 240 off-screen image, so the assertions read single pixels
 * from it. An anonymous subclass overrides repaint to record the fish's position and velocity,
 * which lets the tests follow the movement thread step by step without drawing anything. The tests
 * poll with waitFor and stop that thread before checking the recorded steps.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageConsumer;
import java.awt.image.MemoryImageSource;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Test;

/** Drives the applet as its host does: a stub, a Frame for createImage, then init, paint and the mouse. */
public class fishTest {

    /**
     * Colour that the paint test expects in the bowl's water, below the top strip.
     */
    static final int BOWL = new Color(40,110,200).getRGB();
    /**
     * Holds each applet created during a test, and close disposes of it after every test.
     */
    Frame frame = new Frame();
    /**
     * Paint target whose size matches the 320 by 240 default that init falls back to.
     */
    BufferedImage screen = new BufferedImage(320,240,BufferedImage.TYPE_INT_RGB);
    /** x, y, vx and vy of the fish at each repaint that the movement thread asks for after a step. */
    List<double[]> ticks = new CopyOnWriteArrayList<>();

    @After public void close() { frame.dispose(); }

    /** The host's part only: parameters, a code base at the placeholder GIFs, and images from the toolkit. */
    fish start(Map<String,String> params) throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root for the GIFs to resolve.
        URL base = new File("src/main/web/").toURI().toURL();
        // One proxy implements both interfaces, so getAppletContext returns the proxy itself, and
        // every method not listed returns null.
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AppletStub.class, AppletContext.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getParameter": return params.get(a[0]);
                    case "getCodeBase": case "getDocumentBase": return base;
                    case "getAppletContext": return p;
                    case "getImage": return Toolkit.getDefaultToolkit().getImage((URL) a[0]);
                    case "isActive": return true;
                    default: return null;
                }
            });
        fish f = new fish() {
            public void repaint() { if (loadedgraphics) ticks.add(new double[] {fishx,fishy,fishvx,fishvy}); }
        };
        f.setStub((AppletStub) host);
        frame.add(f);
        // Creating the peers for the frame and its child lets createImage inside init return an
        // image instead of null.
        frame.addNotify();
        f.init();
        return f;
    }

    fish loaded() throws Exception {
        fish f = start(Map.of());
        // This first paint lasts until all images load, so the applet comes back with
        // loadedgraphics set.
        f.paint(screen.getGraphics());
        return f;
    }

    static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 2 ms and fails with the given description once 10 seconds pass.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(2))
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
    }

    int at(int x, int y) { return screen.getRGB(x,y); }

    @Test public void initReadsSizeAndLoadsAllImages() throws Exception {
        fish f = start(Map.of("width","300","height","200"));
        assertEquals(300, f.Width);
        assertEquals(200, f.Height);
        assertEquals(300, f.offScreenI.getWidth(null));
        // Removes the first applet so the frame holds only the second one.
        frame.remove(f);

        // A width that cannot be parsed makes init use 320 by 240, for height as well as width.
        f = start(Map.of("width","wide"));
        assertEquals(320, f.Width);
        assertEquals(240, f.Height);
        f.tracker.waitForAll();
        // The ids checked are 0 to 9, ten images in all.
        for (int id = 0; id < 10; id++) assertTrue("image " + id, f.tracker.checkID(id));
        assertFalse(f.tracker.isErrorAny());
    }

    @Test public void paintShowsLoadingBarUntilAllImagesLoad() throws Exception {
        fish f = start(Map.of());
        CountDownLatch release = new CountDownLatch(1);
        // The source hands the pixels to each consumer only after the latch opens, so the image
        // cannot finish loading before the test allows it.
        Image held = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(1,1,new int[] {-1},0,1) {
            public synchronized void addConsumer(ImageConsumer ic) {
                new Thread(() -> {
                    try { release.await(); } catch (InterruptedException e) { }
                    super.addConsumer(ic);
                }).start();
            }
        });
        f.tracker.addImage(held,9);
        // paint runs on its own thread because it does not return while an image is still loading.
        Thread painter = new Thread(() -> f.paint(screen.getGraphics()));
        painter.start();

        // With image 9 held back the bar reaches 110 + 7 + 9 * 14 = 243.
        int grey = f.GreyColour.getRGB(), light = f.LGreyColour.getRGB(), black = Color.black.getRGB();
        // Probes the grey fill up to x 242, the black border at 243 and along y 145, the light
        // grey outside the bar at y 125 and x 110, and a colour other than grey beyond 244.
        waitFor("the loading bar", () -> at(242,135) == grey && at(243,135) == black && at(180,145) == black
            && at(180,125) == light && at(110,135) == light && at(244,135) != grey);
        boolean text = false;
        // Any white pixel left of the bar counts as the loading text.
        for (int x = 50; x < 105; x++) for (int y = 125; y < 141; y++) text |= at(x,y) == Color.white.getRGB();
        assertTrue("loading text", text);
        assertFalse(f.loadedgraphics);

        // Releasing the latch lets image 9 complete, and paint then returns.
        release.countDown();
        painter.join(10000);
        assertTrue(f.loadedgraphics);
    }

    @Test public void paintDrawsBowlStripCreditAndSpriteForVelocity() throws Exception {
        fish f = loaded();
        // Each sprite is a solid colour with its own hue, so one pixel identifies the sprite that
        // was drawn.
        BufferedImage[] sprites = new BufferedImage[9];
        for (int i = 0; i < 9; i++) {
            BufferedImage s = new BufferedImage(40,40,BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = s.getGraphics();
            g.setColor(Color.getHSBColor(i / 9f,1,1));
            g.fillRect(0,0,40,40);
            sprites[i] = s;
        }
        f.fishUp = sprites[0]; f.fishUpRight = sprites[1]; f.fishRight = sprites[2];
        f.fishDownRight = sprites[3]; f.fishDown = sprites[4]; f.fishDownLeft = sprites[5];
        f.fishLeft = sprites[6]; f.fishUpLeft = sprites[7]; f.fishFront = sprites[8];
        // The first eight velocities match the sprite order from up clockwise, and the small
        // diagonal {0.4,-0.4} expects fishFront.
        double[][] velocities = {{0,-1},{1,-1},{1,0},{1,1},{0,1},{-1,1},{-1,0},{-1,-1},{0.4,-0.4}};
        for (int i = 0; i < 9; i++) {
            f.fishvx = velocities[i][0];
            f.fishvy = velocities[i][1];
            f.paint(screen.getGraphics());
            assertEquals("sprite for velocity " + i, sprites[i].getRGB(0,0), at(160,120));
        }

        assertEquals(BOWL, at(10,100));
        assertEquals(BOWL, at(10,14));
        int strip = new Color(0,181,181).getRGB();
        assertEquals(strip, at(0,0));
        assertEquals(strip, at(319,13));
        int creditLeft = 320, black = Color.black.getRGB();
        // Finds the leftmost black pixel in the 14 rows of the strip. The credit must start 204
        // pixels from the right edge, at x 116.
        for (int x = 0; x < 320; x++) for (int y = 0; y < 14; y++) if (at(x,y) == black) creditLeft = Math.min(creditLeft,x);
        assertEquals(320 - 204, creditLeft);
    }

    double[] last() { return ticks.get(ticks.size() - 1); }

    @Test public void fishSwimsTowardPointerWithinSpeedAndBowl() throws Exception {
        fish f = loaded();
        // The pointer lies beyond the bowl's lower right limit, where the fish ends pinned.
        f.mouseEnter(null,300,230);
        // Compares exact doubles, which passes only once the fish is held at the limit.
        waitFor("the fish at the bowl's limit", () -> !ticks.isEmpty() && last()[0] == 285 && last()[1] == 210);
        f.mouseExit(null,300,230);
        // The first recorded step already lies to the right of and below 160, 120.
        assertTrue("toward the pointer", ticks.get(0)[0] > 160 && ticks.get(0)[1] > 120);
        for (double[] t : ticks) {
            // The small tolerance allows for rounding when the velocity is clamped to maxvel.
            assertTrue("speed", Math.hypot(t[2],t[3]) <= f.maxvel + 1e-9);
            assertTrue("inside the bowl", t[1] >= 10 && t[1] <= 210 && t[0] >= 20 && t[0] <= 300);
        }
    }

    @Test public void fishOutOfWaterFallsAndKeepsHorizontalSpeed() throws Exception {
        fish f = loaded();
        // Places the fish at the top limit of the bowl with a horizontal speed of 1 and no
        // vertical speed.
        f.fishx = 160; f.fishy = 10; f.fishvx = 1; f.fishvy = 0;
        f.mouseEnter(null,160,200);
        waitFor("three steps", () -> ticks.size() >= 3);
        f.stop();
        for (int k = 1; k <= 3; k++)
            assertArrayEquals(new double[] {160 + k, 10 + f.grav * k * (k + 1) / 2, 1, f.grav * k}, ticks.get(k - 1), 0);
    }

    @Test public void mouseExitAndHostStopEndTheMovement() throws Exception {
        fish f = loaded();
        for (int way = 0; way < 2; way++) {
            f.mouseEnter(null,300 - way * 280,230);
            // Keeps a reference to the thread so the test can join it after the movement ends.
            Thread movement = f.Movement;
            int before = ticks.size();
            waitFor("a step", () -> ticks.size() > before);
            // The first pass ends the movement with mouseExit and the second with the host's stop.
            if (way == 0) f.mouseExit(null,0,0); else f.stop();
            movement.join(10000);
            assertFalse(movement.isAlive());
            int steps = ticks.size();
            double x = f.fishx, y = f.fishy;
            // After 100 ms there must be no new steps, and the position must not have changed.
            Thread.sleep(100);
            assertEquals(steps, ticks.size());
            assertArrayEquals(new double[] {x,y}, new double[] {f.fishx,f.fishy}, 0);
        }
        f.mouseExit(null,0,0); // no thread is left to stop after the host's stop()
    }
}
