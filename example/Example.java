/*
 * Shows a window with a blue box, red frame, underline and label whose top-left corner follows the
 * mouse. Press and drag both call moveTo, which stores the corner and requests a repaint of the
 * whole window; handlePaint then draws everything offset from x and y.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;

import rwth.hci.Graphics.GraphicsEventSystem;

/** Draws a figure that moves to where the mouse is pressed or dragged. */
public class Example extends GraphicsEventSystem
{
	int x, y;

	public Example()
	{
		super(400, 300);
		// Starts the figure at 100,100; moveTo reads getSize, so it must run after the super call
		// has sized the window.
		moveTo(100, 100);
	} // Example()


	public void handlePaint()
	{
		setColor(Color.BLUE);
		fillRect(x, y, 60, 40);
		setColor(Color.RED);
		drawRect(x - 5, y - 5, 70, 50);
		drawLine(x - 5, y + 55, x + 65, y + 55);
		setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
		drawString("Drag me", x, y + 75);
	} // handlePaint()


	void moveTo(int x, int y)
	{
		this.x = x;
		this.y = y;
		// Covers the whole window, not just the old and new figure bounds.
		requestRepaint(new Rectangle(getSize()));
	} // moveTo()


	public void handleMousePressed(int x, int y)
	{
		moveTo(x, y);
	} // handleMousePressed()


	public void handleMouseDragged(int x, int y)
	{
		moveTo(x, y);
	} // handleMouseDragged()


	public static void main(String[] args)
	{
		EventQueue.invokeLater(Example::new);
	} // main()
} // class Example
