package aspiring.photofuniaeffect.gestures;

/**
 * Mutable 2D float vector used for pointer positions and the differences between them. set,
 * setFrom and add change this object and return it for chaining, whereas subtract, normalize and
 * angleBetween build new vectors and leave their arguments unchanged.
 */
public class Vector2D {
    
    private float x;
    private float y;
    
    public Vector2D() {
    }
    
    public Vector2D(Vector2D copy) {
    	x = copy.x;
    	y = copy.y;
    }
    
    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
    
    public float getX() {
        return x;
    }
    
    public float getY() {
        return y;
    }
    
    public float length() {
        // Euclidean length, for example (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public Vector2D setFrom(Vector2D that) {
        x = that.getX();
        y = that.getY();
        return this;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
    
    public Vector2D add(Vector2D vector) {
        x += vector.getX();
        y += vector.getY();
        return this;
    }

    public static Vector2D subtract(Vector2D thisVector, Vector2D thatVector) {
        // Returns thisVector minus thatVector in a new object.
        return new Vector2D(thisVector.x - thatVector.x, thisVector.y - thatVector.y);
    }
    
    public static float angleBetween(Vector2D a, Vector2D b) {
        a = normalize(a);
        b = normalize(b);
        // Gives b's angle minus a's, in radians, in the range (-2π, 2π); for a = (1, 0) and b =
        // (0, 1) it is π/2, and a zero vector counts as angle 0.
        return (float)(Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
    }

    public static Vector2D normalize(Vector2D that) {
        float length = that.length();
        // A zero vector is returned instead of dividing by zero, which would produce NaN
        // components.
        if (length == 0) {
            return new Vector2D();
        } else {
            return new Vector2D(that.x / length, that.y / length);
        }
    }

    @Override
    public String toString() {
        return String.format("(%.4f, %.4f)", x, y);
    }
}
