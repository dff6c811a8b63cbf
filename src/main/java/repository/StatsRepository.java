package repository;

import java.util.List;

import rx.Observable;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;

/**
 * Repository to handle data fetching for Statistics presenter
 */
public interface StatsRepository {

    /**
     * Returns count of places by their status
     * @return observable of [KkmCountStats]
     */
    Observable<Result<KkmCountStats>> kkmCountStats();

    /**
     * Recalculates revenue data for the loaded retail places
     */
    void refreshRetailPlaces();

    /**
     * Load retail places from backend
     */
    void loadData();

    /**
     * List of retail places vm
     * @return the observable
     */
    Observable<Result<List<RetailPlaceVM>>> retailPlaces();

    /**
     * Returns map with retail places
     * @return observable of [RetailPlacesMapVM]
     */
    Observable<Result<RetailPlacesMapVM>> retailPlacesMap();

    /**
     * Refresh data if needed
     * @return true if refreshed; false otherwise
     */
    boolean refreshIfNeeded();

    /**
     * Whether retail places are being loaded: true when a load starts, false when its places (or
     * its failure) arrive
     * @return observable of the loading flag, starting with the current one
     */
    Observable<Boolean> observeRefreshing();

    /**
     * Returns observable which is bound to the specified placeId
     * @return new observable constructed from retail places and specified place id
     */
    Observable<Result<RetailPlaceVM>> retailPlaceById(Integer placeId);

}
