/*
 * Stand-in for the Firebase Crashlytics 17.x file filter (the SDK version is not served) whose static
 * read the app/events InitTask copy keeps; nothing applies it. Which report files the SDK's filter picks
 * is not in the copy, so this one lets every file through.
 */
package reporting;

import java.io.FilenameFilter;

public final class ReportFilters {
    public static final FilenameFilter fileFilter = (dir, name) -> true;

    private ReportFilters() {
    }
}
