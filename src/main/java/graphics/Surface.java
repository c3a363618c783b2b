package graphics;

/**
 * Canvas2 画格子的目标。
 */
public interface Surface {
}
