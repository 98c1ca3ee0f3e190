/*
 * Declares one method through which an implementing component injects an ObjectListFragment.
 */
package ch.tus.ain.presentation.objectlist;

public interface ObjectListFragment_GeneratedInjector {
  void injectObjectListFragment(ObjectListFragment objectListFragment);
}
