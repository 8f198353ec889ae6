/*
 * Checks window setup, drawing, font, repaint and mouse dispatch on real frames. Every frame
 * access goes through EventQueue.invokeAndWait. open builds the frame and waits for queued events,
 * paint renders into an offscreen image, and close disposes the frame after each test.
 */
package rwth.hci.Graphics;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;

/** Real frames under an X display, driven on the event thread. */
public class GraphicsEventSystemTest
{
	GraphicsEventSystem frame;

	void open(Supplier<GraphicsEventSystem> maker) throws Exception
	{
		EventQueue.invokeAndWait(() -> frame = maker.get());
		// Waits for events queued during construction, since the constructor has not yet shown the
		// window, as opensWindow checks.
		EventQueue.invokeAndWait(() -> {});
	} // open()


	BufferedImage paint() throws Exception
	{
		// The image starts black and matches the window size, so any red pixel comes only from
		// handlePaint.
		BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> frame.paint(image.getGraphics()));
		return image;
	} // paint()


	@After
	public void close() throws Exception
	{
		EventQueue.invokeAndWait(() -> frame.dispose());
	} // close()


	@Test
	public void opensWindow() throws Exception
	{
		open(() -> new GraphicsEventSystem(200, 150) {{ assertFalse(isShowing()); }});
		assertTrue(frame.isShowing());
		assertFalse(frame.isResizable());
		assertEquals("DIS2 Window System", frame.getTitle());
		assertEquals(new Dimension(200, 150), frame.getBounds().getSize());
	} // opensWindow()


	@Test
	public void drawsInColourOnlyWhereAsked() throws Exception
	{
		open(() -> new GraphicsEventSystem(200, 150)
		{
			public void handlePaint()
			{
				setColor(Color.RED);
				drawLine(10, 10, 50, 10);
				drawRect(60, 20, 30, 20);
				fillRect(10, 60, 20, 20);
				drawString("X", 100, 100);
			}
		});
		BufferedImage image = paint();
		int red = Color.RED.getRGB();
		// Checks the line's endpoints, the outline's opposite corners, which reach x+30,y+20, and
		// the fill's corners, which stop at x+19,y+19.
		for (int[] p : new int[][] {{10, 10}, {50, 10}, {60, 20}, {90, 40}, {10, 60}, {29, 79}})
			assertEquals(red, image.getRGB(p[0], p[1]));
		// The outline's interior stays unpainted.
		assertNotEquals(red, image.getRGB(75, 30));
		Rectangle text = new Rectangle(100, 80, 30, 25);
		int[] inTextAndOutside = new int[2];
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 150; y++)
				if (image.getRGB(x, y) == red)
					inTextAndOutside[text.contains(x, y) ? 0 : 1]++;
		assertTrue(inTextAndOutside[0] > 0);
		// Red outside the text must be exactly the line's 41 pixels (10 to 50), the outline's
		// 2*31+2*19 = 100, and the fill's 20*20 = 400.
		assertEquals(41 + 100 + 400, inTextAndOutside[1]);
	} // drawsInColourOnlyWhereAsked()


	@Test
	public void setsFontWhilePainting() throws Exception
	{
		Font font = new Font(Font.SERIF, Font.ITALIC, 21);
		Font[] seen = new Font[1];
		EventQueue.invokeAndWait(() ->
		{
			frame = new GraphicsEventSystem(200, 150)
			{
				public void handlePaint()
				{
					setFont(font);
					seen[0] = getFont();
				}
			};
			// Before any painting the frame has no font of its own.
			assertNull(frame.getFont());
		});
		paint();
		assertEquals(font, seen[0]);
	} // setsFontWhilePainting()


	@Test
	public void requestRepaintPaintsAgain() throws Exception
	{
		Semaphore paints = new Semaphore(0);
		open(() -> new GraphicsEventSystem(200, 150)
		{
			public void handlePaint()
			{
				paints.release();
			}
		});
		// Drains paints from first showing until a quiet second, so the next permit can come only
		// from requestRepaint.
		while (paints.tryAcquire(1, TimeUnit.SECONDS))
			paints.drainPermits();
		frame.requestRepaint(new Rectangle(10, 10, 50, 50));
		assertTrue(paints.tryAcquire(5, TimeUnit.SECONDS));
	} // requestRepaintPaintsAgain()


	@Test
	public void mouseReachesHandlersInWindowCoordinates() throws Exception
	{
		List<String> seen = new ArrayList<>();
		open(() -> new GraphicsEventSystem(200, 150)
		{
			public void handleMouseClicked(int x, int y) { seen.add("clicked " + x + "," + y); }
			public void handleMousePressed(int x, int y) { seen.add("pressed " + x + "," + y); }
			public void handleMouseReleased(int x, int y) { seen.add("released " + x + "," + y); }
			public void handleMouseMoved(int x, int y) { seen.add("moved " + x + "," + y); }
			public void handleMouseDragged(int x, int y) { seen.add("dragged " + x + "," + y); }
		});
		// Each event carries coordinates 10+i, 20+i, so every handler must report its own event's
		// coordinates.
		int[] ids = {MOUSE_PRESSED, MOUSE_RELEASED, MOUSE_CLICKED, MOUSE_MOVED, MOUSE_DRAGGED, MOUSE_ENTERED, MOUSE_EXITED};
		EventQueue.invokeAndWait(() ->
		{
			for (int i = 0; i < ids.length; i++)
				frame.dispatchEvent(new MouseEvent(frame, ids[i], 0, 0, 10 + i, 20 + i, 1, false));
		});
		// Entered and exited events must reach none of these handlers.
		assertEquals(List.of("pressed 10,20", "released 11,21", "clicked 12,22", "moved 13,23", "dragged 14,24"), seen);
	} // mouseReachesHandlersInWindowCoordinates()
} // class GraphicsEventSystemTest
