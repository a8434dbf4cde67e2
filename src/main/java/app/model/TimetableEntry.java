package app.model;

public final class TimetableEntry {

    public int studyId;

    public int order;

    public int count;

    public int total;

    public int rank;

    /**
     * All strings start empty, so the getters return empty text rather than null until assigned.
     */
    public String title = "";

    public String label = "";

    public String detail = "";

    public String note = "";

    public String status = "";

    public final int getOrder() {
        return order;
    }

    public final int getCount() {
        return count;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDetail() {
        return detail;
    }

    public final int getStudyId() {
        return studyId;
    }
}
