/*
 * Immutable pair of integers x and y with value equality. hashCode combines them as x * 31 + y, so
 * (1, 2) hashes to 33, and toString prints both fields.
 */
package app.common.ui;

public final class Coordinates {
    private final int x;
    private final int y;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coordinates)) {
            return false;
        }
        Coordinates other = (Coordinates) o;
        if (x != other.x) {
            return false;
        }
        return y == other.y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return "Coordinates(x=" + x + ", y=" + y + ")";
    }
}
