/*
 * A named filter entry that can be marked as selected and is shown by its name.
 */
package unnamed;

/**
 * One entry of a filter drop-down; selected marks the chosen one.
 */
public class CategoryItem {
    public String name;
    public boolean selected;

    public CategoryItem(String name) {
        this.name = name;
    }

    /**
     * Views that render items through toString, such as ArrayAdapter, display the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
