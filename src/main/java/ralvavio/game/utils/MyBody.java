/*
 * Plain mutable rectangle of size and position; the first two constructors leave x and y at -1000.
 */
package ralvavio.game.utils;

public class MyBody {

	public float width = 0;
	public float height = 0;
	public float x = -1000;
	public float y = -1000;

	public MyBody() {

	}
	public MyBody(float _width, float _height) {
		width = _width;
		height = _height;
	}
	
	public MyBody(float _x, float _y, float _width, float _height) {
		x = _x;
		y = _y;
		width = _width;
		height = _height;
	}

}
