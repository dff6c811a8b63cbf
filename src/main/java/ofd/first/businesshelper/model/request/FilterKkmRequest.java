/*
 * Request body holding a Filter of three string criteria and a Pagination range. Both start as
 * empty instances, so the getters return non-null until a setter stores null.
 */
package ofd.first.businesshelper.model.request;

public class FilterKkmRequest {
    private Filter filter = new Filter();
    private Pagination pagination = new Pagination();

    public Filter getFilter() {
        return filter;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Filter and Pagination are inner, non-static classes, so creating one needs an enclosing
     * request, as in request.new Filter().
     */
    public class Filter {
        private String criteria;
        private String retailPlaceId;
        private String status;

        public String getCriteria() {
            return criteria;
        }

        public String getRetailPlaceId() {
            return retailPlaceId;
        }

        public String getStatus() {
            return status;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        public void setRetailPlaceId(String retailPlaceId) {
            this.retailPlaceId = retailPlaceId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class Pagination {
        private Long from;
        private Long to;

        /**
         * Leaves both bounds null.
         */
        public Pagination() {
        }

        public Long getFrom() {
            return from;
        }

        public Long getTo() {
            return to;
        }

        public void setFrom(Long from) {
            this.from = from;
        }

        public void setTo(Long to) {
            this.to = to;
        }

        /**
         * Sets both range bounds at once.
         */
        public Pagination(Long from, Long to) {
            this.from = from;
            this.to = to;
        }
    }
}
