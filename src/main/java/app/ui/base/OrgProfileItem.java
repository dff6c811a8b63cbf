/*
 * Drawer profile entry that shows an OrganisationProfile through data binding in its own layout.
 * The builder-style setters fill the icon, name and description holders, and the description is
 * exposed as the profile's email. bindView tags and themes the row, binds the profile, and colors
 * the detail text. It reuses a cached color selector while the colors stay the same.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

import ofd.first.businesshelper.R;

import app.databinding.StatusBaseBinding;
import com.mikepenz.materialdrawer.holder.ColorHolder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;

public final class OrgProfileItem extends AbstractDrawerItem<OrgProfileItem, OrgProfileItem.ProfileViewHolder> implements IProfile<OrgProfileItem>
{
	/**
	 * Bound into the row layout in bindView. DrawerItemClickListener reads its orgId when this
	 * profile is chosen.
	 */
	public OrganisationProfile profile;

	public ImageHolder		 icon;
	public StringHolder		 name;
	/**
	 * Backs getEmail, withEmail and setEmail.
	 */
	public StringHolder		 description;

	public ColorHolder		 colorHolder;
	/**
	 * first holds the sum of the primary and selected text colors; second holds the selector built
	 * from those two colors.
	 */
	public Pair<Integer, ColorStateList> cachedColors;


	@Override
	public ImageHolder getIcon() { return icon; }
	@Override
	public StringHolder getName() { return name; }

	@Override
	public StringHolder getEmail() { return description; }

	@Override
	public OrgProfileItem withName(CharSequence name) { this.name = new StringHolder(name); return this; }

	@Override
	public OrgProfileItem withEmail(String email) { this.description = new StringHolder(email); return this; }

	public void setEmail(StringHolder email) { this.description = email; }

	public ColorHolder getTextColor() { return colorHolder; }

	public void setTextColor(ColorHolder textColor) { this.colorHolder = textColor; }

	/**
	 * Delegates to withIdentifier and discards the returned item.
	 */
	public void setIdentifier(long identifier) { withIdentifier(identifier); }

	@Override
	public OrgProfileItem withIcon(Drawable icon) { this.icon = new ImageHolder(icon); return this; }

	@Override
	public OrgProfileItem withIcon(Bitmap icon) { this.icon = new ImageHolder(icon); return this; }

	@Override
	public OrgProfileItem withIcon(int iconRes) { this.icon = new ImageHolder(iconRes); return this; }

	@Override
	public OrgProfileItem withIcon(String url) { this.icon = new ImageHolder(url); return this; }

	@Override
	public OrgProfileItem withIcon(Uri uri) { this.icon = new ImageHolder(uri); return this; }

	@Override
	public OrgProfileItem withIcon(IIcon iicon) { this.icon = new ImageHolder(iicon); return this; }


	@Override
	public OrgProfileItem.ProfileViewHolder getViewHolder(View view) { return new OrgProfileItem.ProfileViewHolder(view); }

	@Override
	public int getLayoutRes() { return R.layout.material_drawer_item_org_profile; }

	@Override
	public void bindView(OrgProfileItem.ProfileViewHolder holder, List<Object> payloads) {
		OrgProfileItem.ProfileViewHolder profileViewHolder = (OrgProfileItem.ProfileViewHolder) holder;
		// Stores this item on the row view under the drawer item id, so code holding only the view
		// can reach the item.
		profileViewHolder.itemView.setTag(R.id.material_drawer_item, this);
		Context context = profileViewHolder.itemView.getContext();
		// The row's view id is this item's hash code.
		profileViewHolder.itemView.setId(this.hashCode());
		profileViewHolder.itemView.setEnabled(isEnabled());
		profileViewHolder.itemView.setSelected(isSelected());
		// When the styleable flag read at index 6 is true, the legacy selected attribute and color
		// are used. In both cases colorHolder is passed as well.
		int selectedColor = !DrawerUIUtils.getBooleanStyleable(context, 6, false) ?
				ColorHolder.color(this.colorHolder, context, R.attr.material_drawer_selected, R.color.material_drawer_selected) :
				ColorHolder.color(this.colorHolder, context,
						R.attr.material_drawer_selected_legacy, R.color.material_drawer_selected_legacy);
		// Disabled entries take the hint text color and enabled ones take the primary text color.
		int primaryColor = !isEnabled() ?
				ColorHolder.color(null, context, R.attr.material_drawer_hint_text, R.color.material_drawer_hint_text) :
				ColorHolder.color(null, context, R.attr.material_drawer_primary_text, R.color.material_drawer_primary_text);
		int selectedTextColor = ColorHolder.color(null, context, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text);
		DrawerUIUtils.themeDrawerItem(context, profileViewHolder.itemView, selectedColor, isSelectedBackgroundAnimated());
		profileViewHolder.binding.setStatus(this.profile);
		TextView detailView = profileViewHolder.binding.detailView;
		// The text color selector is cached and rebuilt only when the colors change
		if(this.cachedColors == null || primaryColor + selectedTextColor != this.cachedColors.first) {
			// The cache key is the sum of the two colors. For example, primary 10 plus selected 5
			// stores 15, and a later bind whose colors also sum to 15 reuses the stored selector.
			this.cachedColors = new Pair(primaryColor + selectedTextColor, DrawerUIUtils.getTextColorStateList(primaryColor, selectedTextColor));
		}
		detailView.setTextColor(this.cachedColors.second);
	}


	/**
	 * View type id the adapter uses for this kind of row.
	 */
	@Override
	public int getType() { return R.id.material_drawer_item_profile; }


	/**
	 * Holds the data binding for a row; bindView sets the profile on it and reads its detailView.
	 */
	public static class ProfileViewHolder extends RecyclerView.ViewHolder
	{
		public final StatusBaseBinding binding;

		public ProfileViewHolder(View view) {
			super(view);
			StatusBaseBinding statusBaseBinding = (StatusBaseBinding) DataBindingUtil.bind(view);
			this.binding = statusBaseBinding;
		}
	}
}
