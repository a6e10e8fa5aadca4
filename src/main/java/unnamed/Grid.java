/*
 * Cells are stored row-major. layout fills the boundary arrays columnX and rowY from the column
 * widths and row heights, then lays each non-null cell into its slot. paint draws, per cell, the
 * fill colour, an optional border and the cell, then outlines the selected row. paint reads the
 * boundaries, so layout must run first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A table of cells. A positive column width is pixels, a negative one a percentage of the grid's
 * width, and no column runs past the grid's right edge.
 */
public class Grid extends Widget {
	public int selectedRow = -1;
	int columnWidths[];
	int rowHeights[];
	Widget cells[];
	Integer colors[];
	boolean bordered;
	/**
	 * Holds one more entry than there are columns; column c spans columnX[c] up to columnX[c + 1].
	 */
	private int columnX[];
	private int rowY[];

	public Grid(int columnWidths[], int rowHeights[]) {
		this.columnWidths = columnWidths;
		this.rowHeights = rowHeights;
		// A cell at (column, row) lives at index row * columns + column; for example, with 3
		// columns, (2, 1) is index 5.
		cells = new Widget[columnWidths.length * rowHeights.length];
		colors = new Integer[cells.length];
		columnX = new int[columnWidths.length + 1];
		rowY = new int[rowHeights.length + 1];
	}

	public void setCell(Widget widget, int column, int row) {
		cells[row * columnWidths.length + column] = widget;
	}

	public void setCellColor(int column, int row, int rgb) {
		colors[row * columnWidths.length + column] = new Integer(rgb);
	}

	public void setBordered(boolean bordered) {
		this.bordered = bordered;
	}

	public void layout(int x, int y, int width) {
		super.layout(x, y, width);
		columnX[0] = x;
		for(int c = 0; c < columnWidths.length; c++) {
			// Uses this.width, which Widget.layout has just set; a grid 200 wide turns -30 into 60
			// pixels and keeps 40 as 40.
			int w = columnWidths[c] >= 0 ? columnWidths[c] : -columnWidths[c] * this.width / 100;
			// Clamping to the right edge cuts an overflowing column, and any columns after it get
			// zero width.
			columnX[c + 1] = Math.min(columnX[c] + w, x + this.width);
		}
		rowY[0] = y;
		for(int r = 0; r < rowHeights.length; r++)
			rowY[r + 1] = rowY[r] + rowHeights[r];
		// The height is the sum of the row heights, whatever the cells report.
		height = rowY[rowHeights.length] - y;
		for(int i = 0; i < cells.length; i++)
			if(cells[i] != null) {
				int c = i % columnWidths.length;
				int r = i / columnWidths.length;
				cells[i].layout(columnX[c], rowY[r], columnX[c + 1] - columnX[c]);
				// Set after the cell's own layout so that the row height wins; a Label with align
				// bit 2 then centres itself in the row.
				cells[i].height = rowHeights[r];
			}
	}

	public void paint(Graphics graphics) {
		for(int i = 0; i < cells.length; i++) {
			int c = i % columnWidths.length;
			int r = i / columnWidths.length;
			if(colors[i] != null) {
				graphics.setColor(colors[i].intValue());
				graphics.fillRect(columnX[c], rowY[r], columnX[c + 1] - columnX[c], rowHeights[r]);
			}
			if(bordered) {
				graphics.setColor(0x0a3050);
				// Width and height minus 1 keep the outline inside the cell's pixels.
				graphics.drawRect(columnX[c], rowY[r], columnX[c + 1] - columnX[c] - 1, rowHeights[r] - 1);
			}
			if(cells[i] != null)
				cells[i].paint(graphics);
		}
		// -1 means no selection; any index outside the rows is ignored, and the outline spans the
		// whole grid width.
		if(selectedRow >= 0 && selectedRow < rowHeights.length) {
			graphics.setColor(0xc8e6ff);
			graphics.drawRect(x, rowY[selectedRow], width - 1, rowHeights[selectedRow] - 1);
		}
	}
}
