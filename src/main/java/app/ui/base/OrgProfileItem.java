package app.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ofd.first.businesshelper.R;

import app.databinding.StatusBaseBinding;
import app.drawer.NamedDrawerItem;
import holder.ColorHolder;
import holder.ImageHolder;
import holder.StringHolder;
import model.AbstractDrawerItem;
import ui.common.ThemeUtils;

/**
 * A drawer row that shows an organisation profile through a data binding.
 */
public final class OrgProfileItem extends AbstractDrawerItem implements NamedDrawerItem<OrgProfileItem>
{
	public OrganisationProfile profile;

	public ImageHolder		 icon;
	public StringHolder		 name;
	public StringHolder		 description;

	public ColorHolder		 colorHolder;
	public Pair<Integer, ColorStateList> cachedColors;


	@Override
	public ImageHolder getIcon() { return icon; }
	@Override
	public StringHolder getName() { return name; }

	@Override
	public StringHolder getDescription() { return description; }


	@Override
	public RecyclerView.ViewHolder createViewHolder(View view) { return new OrgProfileItem.ProfileViewHolder(view); }

	@Override
	public int getLayoutRes() { return R.layout.material_drawer_item_org_profile; }

	@Override
	public void bindView(RecyclerView.ViewHolder holder, List payloads) {
		OrgProfileItem.ProfileViewHolder profileViewHolder = (OrgProfileItem.ProfileViewHolder) holder;
		// The tag lets code that holds only the view get this item back.
		profileViewHolder.itemView.setTag(R.id.material_drawer_item, this);
		Context context = profileViewHolder.itemView.getContext();
		// The view id is the item's hash code, so two items with equal hash codes get the same id.
		profileViewHolder.itemView.setId(this.hashCode());
		profileViewHolder.itemView.setEnabled(this.enabled);
		profileViewHolder.itemView.setSelected(this.selected);
		// Theme boolean 6 decides whether the legacy or the current selected-color attribute is
		// used.
		int selectedColor = !ThemeUtils.getThemeBoolean(context, 6, false) ?
				ColorHolder.resolve(this.colorHolder, context, R.attr.material_drawer_selected, R.color.material_drawer_selected) :
				ColorHolder.resolve(this.colorHolder, context,
						R.attr.material_drawer_selected_legacy, R.color.material_drawer_selected_legacy);
		// Disabled items draw their text in the hint color, not the primary color.
		int primaryColor = !this.enabled ?
				ColorHolder.resolve(null, context, R.attr.material_drawer_hint_text, R.color.material_drawer_hint_text) :
				ColorHolder.resolve(null, context, R.attr.material_drawer_primary_text, R.color.material_drawer_primary_text);
		int selectedTextColor = ColorHolder.resolve(null, context, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text);
		ThemeUtils.applyItemBackground(context, profileViewHolder.itemView, selectedColor, this.itemBackground);
		profileViewHolder.binding.setStatus(this.profile);
		TextView detailView = profileViewHolder.binding.detailView;
		// The text color selector is cached and rebuilt only when the colors change
		if(this.cachedColors == null || primaryColor + selectedTextColor != this.cachedColors.first) {
			this.cachedColors = new Pair(primaryColor + selectedTextColor, ThemeUtils.createSelectorColors(primaryColor, selectedTextColor));
		}
		// Only the detail view gets the enabled/selected color selector.
		detailView.setTextColor(this.cachedColors.second);
	}


	@Override
	public int getType() { return R.id.material_drawer_item_profile; }


	/**
	 * Holds the data binding of a profile row's view.
	 */
	public static class ProfileViewHolder extends RecyclerView.ViewHolder
	{
		public final StatusBaseBinding binding;

		public ProfileViewHolder(View view) {
			super(view);
			StatusBaseBinding statusBaseBinding = (StatusBaseBinding) androidx.databinding.f_2.a(view);
			this.binding = statusBaseBinding;
		}
	}
}
