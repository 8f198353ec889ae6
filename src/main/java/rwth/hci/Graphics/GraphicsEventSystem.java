/*
 * Turns a fixed-size AWT window into a small drawing surface that also receives its own mouse
 * events. When AWT calls paint, the Graphics it supplies is stored in a field and handlePaint
 * runs. The drawing and font helpers act only while that field is non-null, so they do nothing
 * before the first paint. Mouse events are reduced to x and y and passed to overridable handlers,
 * which do nothing by default. requestRepaint asks AWT to redraw an area, which later leads back
 * to paint.
 */
package rwth.hci.Graphics;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class GraphicsEventSystem extends Frame implements MouseListener, MouseMotionListener
{	
	/**
	 * Holds the Graphics most recently passed to paint; it is null until the first paint, and
	 * every drawing helper checks it.
	 */
	Graphics graphics;

	public GraphicsEventSystem(int xSize, int ySize)
	{
		super("DIS2 Window System");
		graphics = null;
		setSize(xSize, ySize);
		setResizable(false);
		setLayout(null);
		this.addMouseListener(this);
        this.addMouseMotionListener(this);
		// Showing the frame is queued on the AWT event thread instead of being done directly in
		// the constructor.
		EventQueue.invokeLater(() -> setVisible(true));
	}


	public final Rectangle getBounds()
	{
		return super.getBounds();
	} // getBounds()


	/**
	 * Final, so subclasses draw by overriding handlePaint; the context is stored first so the
	 * helpers use this paint's Graphics.
	 */
	public final void paint(Graphics g)
	{
		graphics = g;
		handlePaint();
	} // paint()

	
	public void handlePaint()
	{
	} // handlePaint()


	/**
	 * Only schedules a repaint of r's area; drawing happens later, when AWT calls paint.
	 */
	public final void requestRepaint(Rectangle r)
	{
		repaint(r.x, r.y, r.width, r.height);
	} // requestRepaint()


	public final void drawLine(int x1, int y1, int x2, int y2)
	{
		if (graphics!=null)
			graphics.drawLine(x1, y1, x2, y2);
	} // drawLine()

	
	public final void drawRect(int x, int y, int width, int height)
	{
		if (graphics!=null)
			graphics.drawRect(x, y, width, height);
	} // drawRect()
	
	public final void fillRect(int x, int y, int width, int height)
	{
		if (graphics!=null)
			graphics.fillRect(x, y, width, height);
	} // fillRect()


	public final void drawString(String text, int x, int y)
	{
		if (graphics!=null)
			graphics.drawString(text, x, y);
	} // drawString()
	

	/**
	 * Returns null before the first paint.
	 */
	public final Font getFont()
	{
		if (graphics!=null)
			return(graphics.getFont());
		else
			return(null);
	} // getFont()

	
	public final void setFont(Font font)
	{
		if (graphics!=null)
			graphics.setFont(font);
	} // setFont()


	public final void setColor(Color color)
	{
		if (graphics!=null)
			graphics.setColor(color);
	} // setColor()


	/**
	 * Each listener passes only the event's coordinates to the matching handler below.
	 */
	public final void mouseClicked(MouseEvent me)
	{
		handleMouseClicked(me.getPoint().x, me.getPoint().y);
	} // mouseClicked()
	
	
	public final void mousePressed(MouseEvent me)
	{
		handleMousePressed(me.getPoint().x, me.getPoint().y);
	} // mousePressed()
	
	
	public final void mouseReleased(MouseEvent me)
	{
		handleMouseReleased(me.getPoint().x, me.getPoint().y);
	} // mouseReleased()
	
	
	public final void mouseDragged(MouseEvent me)
	{
		handleMouseDragged(me.getPoint().x, me.getPoint().y);
	} // mouseDragged()
	
	
	public final void mouseMoved(MouseEvent me)
	{
		handleMouseMoved(me.getPoint().x, me.getPoint().y);
	} // mouseMoved()
	
	
	/**
	 * Enter and exit events are ignored and have no handler.
	 */
	public final void mouseEntered(MouseEvent me)
	{}
	
	
	public final void mouseExited(MouseEvent me)
	{}
	
		
	public void handleMouseClicked(int x, int y)
	{}
	
	
	public void handleMousePressed(int x, int y)
	{}
	
	
	public void handleMouseReleased(int x, int y)
	{}
	
	
	public void handleMouseMoved(int x, int y)
	{}
	
	
	public void handleMouseDragged(int x, int y)
	{}
} // class GraphicsEventSystem
