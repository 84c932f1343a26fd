/*
 * ListAdapter that diffs each submitted project list with ProjectDiffCallback and binds rows
 * through ProjectItemViewHolder, passing every holder the same click callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project

class ProjectItemsAdapter(
  private val onProjectClick: (Project) -> Unit = {},
) : ListAdapter<Project, ProjectItemViewHolder>(ProjectDiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectItemViewHolder {
    return ProjectItemViewHolder.newInstance(parent, onProjectClick)
  }

  override fun onBindViewHolder(holder: ProjectItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  private object ProjectDiffCallback : DiffUtil.ItemCallback<Project>() {
    /**
     * Rows match by id, so a project whose id is unchanged is updated in place rather than removed
     * and reinserted.
     */
    override fun areItemsTheSame(oldItem: Project, newItem: Project): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Project, newItem: Project): Boolean {
      // Relies on Project's equals; any difference it detects triggers a rebind.
      return oldItem == newItem
    }
  }
}
