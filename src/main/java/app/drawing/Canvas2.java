package app.drawing;

import graphics.Brush;
import graphics.Surface;

public interface Canvas2 {

    int getRowCount();

    /**
     * Draws the cell at row and column on surface using brush.
     */
    void draw(Surface surface, Brush brush, int row, int column);

    int getColumnCount();

}
