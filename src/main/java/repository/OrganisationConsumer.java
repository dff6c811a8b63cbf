/*
 * An Action1 that writes into the OrganisationRepositoryImpl's holders, chosen by type. Type 0
 * posts the received list to organisations. Any other type takes the SessionUser's organisation,
 * converts it with OrganisationProfile.fromOrganisation and posts it to selectedOrganisation.
 */
package repository;

import java.util.List;

import ofd.first.businesshelper.model.response.SessionUser;

import app.ui.base.OrganisationProfile;

public final class OrganisationConsumer implements rx.functions.Action1 {
    public final int type;
    public final OrganisationRepositoryImpl owner;

    public OrganisationConsumer(OrganisationRepositoryImpl organisationRepositoryImpl, int i) {
        this.type = i;
        this.owner = organisationRepositoryImpl;
    }

    @Override
    public final void call(Object obj) {
        switch (type) {
            case 0: {
                OrganisationRepositoryImpl organisationRepositoryImpl = owner;
                List list = (List) obj;
                organisationRepositoryImpl.organisations.postValue(list);
                return;
            }
            default: {
                OrganisationRepositoryImpl organisationRepositoryImpl = owner;
                SessionUser sessionUser = (SessionUser) obj;
                organisationRepositoryImpl.selectedOrganisation.postValue(OrganisationProfile.fromOrganisation(sessionUser.getOrganisation()));
                return;
            }
        }
    }
}
