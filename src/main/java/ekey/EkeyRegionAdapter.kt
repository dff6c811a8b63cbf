/*
 * Lists the regions given at construction and marks the one whose code equals selectedRegionCode.
 * Clicks are published on a subject that the host subscribes to. The list and the selection are
 * fixed for the adapter's life, so showing a new choice takes a new adapter.
 */
package ekey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.EkeyRegion
import app.databinding.EkeyRegionBinding
import ofd.first.businesshelper.R
import rx.subjects.PublishSubject

/**
 * Rows of item_qes_region, one per region; the row of selectedRegionCode carries the "selected"
 * mark. A row click emits its region on clicks.
 */
class EkeyRegionAdapter(
    private val regions: List<EkeyRegion>,
    private val selectedRegionCode: String?
) : RecyclerView.Adapter<EkeyRegionAdapter.RegionHolder>() {

    class RegionHolder(val binding: EkeyRegionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A PublishSubject hands subscribers only the clicks made after they subscribe, and here it is
     * never completed.
     */
    val clicks: PublishSubject<EkeyRegion> = PublishSubject.create()

    override fun getItemCount(): Int = regions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionHolder =
        RegionHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_qes_region, parent, false))

    override fun onBindViewHolder(holder: RegionHolder, position: Int) {
        val region = regions[position]
        holder.binding.setEkeyRegion(region)
        holder.binding.setVisible(region.regionCode == selectedRegionCode)
        // The bindings are applied at once, so the row shows its region and mark before it is laid
        // out.
        holder.binding.executePendingBindings()
        // A new listener on every bind, so a recycled row reports the region it shows now.
        holder.itemView.setOnClickListener { clicks.onNext(region) }
    }
}
