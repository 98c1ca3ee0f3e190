/*
 * Declares one method through which an implementing component injects an
 * ObjectDetailsOverviewActivity.
 */
package ch.tus.ain.presentation.objectdetails.overview;

public interface ObjectDetailsOverviewActivity_GeneratedInjector {
  void injectObjectDetailsOverviewActivity(ObjectDetailsOverviewActivity objectDetailsOverviewActivity);
}
