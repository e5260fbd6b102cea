package app.canvas;

import java.util.Vector;

/**
 * ObjectList
 *
 * A dynamic list wrapper around {@link java.util.Vector} that provides
 * a simplified API for managing collections of objects, with
 * bounds-checked access by index.
 */
public class ObjectList {

    /**
     * Creates a new empty ObjectList backed by an internal Vector.
     */
    public ObjectList() {
        this.items = new Vector<Object>();
    }

    /**
     * Wraps an existing Vector in a new object.
     */
    public ObjectList(Vector items) {
        // The given Vector is shared, not copied, so changes through either are seen by both.
        this.items = items;
    }

    /**
     * Returns the number of elements in the list.
     */
    public int size() {
        // A null backing Vector, possible through the wrapping constructor, counts as empty here.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the object at the given index, or null if the index
     * is out of bounds.
     */
    public Object get(int index) {
        // An out-of-range index returns null, the same as a stored null element.
        return index > -1 && index < items.size()
            ? items.elementAt(index)
            : null;
    }

    /**
     * Adds an object to the end of the list.
     */
    public void add(Object obj) {
        items.addElement(obj);
    }

    /**
     * Sets the object at the specified index.
     */
    public void set(Object obj, int index) {
        // An out-of-range index is ignored without error.
        if (index > -1 && index < items.size()) {
            items.setElementAt(obj, index);
        }
    }

    /**
     * Removes all elements from the list.
     */
    public void clear() {
        items.removeAllElements();
    }

    /**
     * Removes the element at the specified index.
     */
    public void removeAt(int index) {
        if (index > -1 && index < items.size()) {
            items.removeElementAt(index);
        }
    }

    /**
     * Inserts an object at the specified index.
     */
    public void insert(Object obj, int index) {
        // Not bounds-checked: an index equal to size appends, and an index below 0 or above size
        // makes Vector throw.
        items.insertElementAt(obj, index);
    }

    /**
     * Returns true if the list contains the given object.
     */
    public boolean contains(Object obj) {
        return items.contains(obj);
    }

    /**
     * Returns the index of the first occurrence of the given object.
     */
    public int indexOf(Object obj) {
        return items.indexOf(obj);
    }

    /**
     * Returns the first element in the list.
     */
    public Object first() {
        // Throws NoSuchElementException when the list is empty, and so does last.
        return items.firstElement();
    }

    /**
     * Returns the last element in the list.
     */
    public Object last() {
        return items.lastElement();
    }

    /**
     * Removes the first occurrence of the given object.
     */
    public void remove(Object obj) {
        items.removeElement(obj);
    }

    private Vector items;
}
