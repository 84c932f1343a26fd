/*
 * RecyclerView holder that shows a project's name and passes row taps to onProjectClick. The
 * adapter creates it through newInstance, and each bind sets both the text and the click target.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemProjectBinding

class ProjectItemViewHolder(
  binding: ItemProjectBinding,
  private val onProjectClick: (Project) -> Unit = {},
) : BaseViewHolder<ItemProjectBinding>(binding) {

  fun bind(project: Project) {
    binding.tvProjectHeader1.text = project.name
    // The listener is replaced on every bind, so a recycled holder reports the project it
    // currently shows.
    binding.root.setOnClickListener { onProjectClick(project) }
  }

  companion object {
    fun newInstance(parent: ViewGroup, onProjectClick: (Project) -> Unit = {}): ProjectItemViewHolder {
      return ProjectItemViewHolder(
        ItemProjectBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        ),
        onProjectClick,
      )
    }
  }
}
