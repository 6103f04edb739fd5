package uk.seltedor.nsfc;

/**
 * Collection of achievements. The stored comparator is only kept and returned here, while sort
 * receives its own.
 */
abstract class AchievementCollection {

    c_IDepComparator comparator = null;

    public final AchievementCollection init() {
        return this;
    }

    public abstract boolean add(c_BaseAchievement achievement);

    public abstract void clear();

    public abstract int size();

    public abstract Object[] toArray();

    public abstract void sort(boolean revSort, c_IDepComparator cmp);

    public final c_IDepComparator comparator() {
        return comparator;
    }

    public final void setComparator(c_IDepComparator cmp) {
        comparator = cmp;
    }

}
