/*
 * Abstract binding that holds a report block's views: a BarChart and a LineChart from
 * MPAndroidChart, three buttons, four constraint layouts with four text views, two images, a frame
 * layout, a container layout and an included progress bar binding. Subclasses pass every view to
 * the constructor, which stores each one in the field of the same name. setViewModel is abstract,
 * so how mViewModel gets assigned is up to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.stats.StatsViewModel;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ReportBaseBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so callers can hold these
     * references for as long as the binding exists.
     */
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final Button btnFirst;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final Button btnThird;
    @NonNull
    public final ProgressBarBinding includeBinding;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
    @NonNull
    public final ConstraintLayout layoutFourth;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    /**
     * This field is not final and has no getter in this class; it stays null until something
     * assigns it.
     */
    public StatsViewModel mViewModel;
    public ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChart, Button btnFirst, Button btnSecond, Button btnThird
        , ProgressBarBinding includeBinding, ConstraintLayout layoutFirst
        , ConstraintLayout layoutSecond, ConstraintLayout layoutThird
        , ConstraintLayout layoutFourth, FrameLayout frameLayout, ImageView imageLeft
        , ImageView imageRight, LineChart lineChart, LinearLayout containerLayout, TextView textFirst
        , TextView textSecond, TextView textThird, TextView textFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.includeBinding = includeBinding;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.frameLayout = frameLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.lineChart = lineChart;
        this.containerLayout = containerLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
    /**
     * A concrete binding decides how a new StatsViewModel reaches mViewModel and the views.
     */
    public abstract void setViewModel(@Nullable StatsViewModel viewModel);
}
