/*
 * Keeps a current and a previous position for each pointer in arrays indexed by pointer id,
 * refreshed from each MotionEvent by updatePointers, so callers can read a pointer's step and the
 * vector between two pointers. The arrays have maxPointers slots, so ids at or above that fall
 * outside them. A previous point is created on the second event that sees a pointer and afterwards
 * overwritten in place; current points also change in place, so the objects returned by
 * getCurrentPoint and getPreviousPoint keep changing with later updates. Lifting a pointer empties
 * both of its slots.
 */
package aspiring.photofuniaeffect.gestures;

import android.view.MotionEvent;

public class PointerTracker {
	
    private Vector2D[] currentPoints;
    private Vector2D[] previousPoints;
    private int maxPointers;

    /**
     * Tracks up to maxPointers pointers, by pointer id.
     */
    public PointerTracker(int maxPointers) {
        currentPoints = new Vector2D[maxPointers];
        previousPoints = new Vector2D[maxPointers];
        this.maxPointers = maxPointers;
    }

    public boolean hasPointer(int pointerId) {
        // pointerId must be below maxPointers or the array access throws.
        return currentPoints[pointerId] != null;
    }

    /**
     * Counts occupied slots, not maxPointers.
     */
    public int getPointerCount() {
        // For example, with only id 1 down the count is 1 although slot 0 is empty.
        int count = 0;
        for (Vector2D point : currentPoints) {
            if (point != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * The step is current minus previous, such as (13, 14) minus (10, 10) giving (3, 4); it is
     * zero for a pointer seen in only one event and a zero vector for an absent one.
     */
    public Vector2D getPointerMovement(int pointerId) {
        if (hasPointer(pointerId)) {
            Vector2D previousPoint;
            if (previousPoints[pointerId] != null) {
                previousPoint = previousPoints[pointerId];
            } else {
                // The previous vector has not been updated since the last pointer arrival.
                previousPoint = currentPoints[pointerId];
            }
            return Vector2D.subtract(currentPoints[pointerId], previousPoint);
        } else {
            return new Vector2D();
        }
    }

    /**
     * The result is b minus a, so getPointerVector(0, 1) points from pointer 0 to pointer 1.
     */
    private static Vector2D subtractPoints(Vector2D a, Vector2D b) {
        if (a == null || b == null) {
            throw new RuntimeException("can't do this on nulls");
        }
        return Vector2D.subtract(b, a);
    }

    public Vector2D getCurrentPoint(int pointerId) 
    {
        return currentPoints[pointerId] != null ? currentPoints[pointerId] : new Vector2D();
    }

    public Vector2D getPreviousPoint(int pointerId) 
    {
        return previousPoints[pointerId] != null ? previousPoints[pointerId] : new Vector2D();
    }

    public Vector2D getPointerVector(int pointerId1, int pointerId2) {
        return subtractPoints(currentPoints[pointerId1], currentPoints[pointerId2]);
    }

    /**
     * If either previous point is missing the current vector is returned, so on the first
     * two-finger event the zoom ratio is 1 and the turn angle is 0.
     */
    public Vector2D getPreviousVector(int pointerId1, int pointerId2) {
        if (previousPoints[pointerId1] != null && previousPoints[pointerId2] != null) {
            return subtractPoints(previousPoints[pointerId1], previousPoints[pointerId2]);
        } else {
            return subtractPoints(currentPoints[pointerId1], currentPoints[pointerId2]);
           
        }
    }

    public void updatePointers(MotionEvent event) {
        // Masking strips the pointer index bits so multi-touch up and down actions compare equal
        // to the plain constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {
            // The bits above the shift hold the pointer index; the slot is that pointer's id.
            int pointerId = event.getPointerId(event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            // Clearing both slots makes a later pointer with the same id start fresh, with no
            // previous point.
            previousPoints[pointerId] = currentPoints[pointerId] = null;
            return;
        }
        // i is both the event's pointer index and, in the else branch, the slot cleared when no
        // pointer of the event has that id.
        for (int i = 0; i < maxPointers; i++) {
           
            // Indexes past the event's pointer count are handled by the else branch below.
            if (i < event.getPointerCount()) {
                int pointerId = event.getPointerId(i);
                Vector2D position = new Vector2D(event.getX(i), event.getY(i));
                // On first sighting only the current point is stored; previous stays null, so
                // movement for this event is zero.
                if (currentPoints[pointerId] == null) {
                    // This pointer is new (to us).
                    currentPoints[pointerId] = position;
                } else {
                    // Previous takes a copy of current before current moves, reusing the existing
                    // object after the first time.
                    if (previousPoints[pointerId] != null) {
                        previousPoints[pointerId].setFrom(currentPoints[pointerId]);
                    } else {
                        previousPoints[pointerId] = new Vector2D(currentPoints[pointerId]);
                    }
                    float distance = Vector2D.subtract(currentPoints[pointerId],position).length();
                
                    // Only moves under 64 px are accepted: from (100, 100) to (130, 140) is 50 and
                    // is taken, while a jump to (200, 100) is 100 and keeps the old point, so
                    // previous equals current and that event's step is zero.
                    if (distance < 64f) {
                        currentPoints[pointerId].setFrom(position);
                      
                    }
                }
            } else if (event.findPointerIndex(i) < 0) {
                // This pointer has gone away.
                previousPoints[i] = currentPoints[i] = null;
            }
        }
    }
}
