package repository;

import java.util.List;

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
    j9.k_2<Result<KkmCountStats>> kkmCountStats();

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
    j9.k_2<Result<List<RetailPlaceVM>>> retailPlaces();

    /**
     * Returns map with retail places
     * @return observable of [RetailPlacesMapVM]
     */
    j9.k_2<Result<RetailPlacesMapVM>> retailPlacesMap();

    /**
     * Refresh data if needed
     * @return true if refreshed; false otherwise
     */
    boolean refreshIfNeeded();

    /**
     * Returns observable which is bound to the specified placeId
     * @return new observable constructed from retail places and specified place id
     */
    j9.k_2<Result<RetailPlaceVM>> retailPlaceById(Integer placeId);

}
