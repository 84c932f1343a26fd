/*
 * Pairs a list of projects with an Int offset.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project

data class ProjectDisplayHolder(
  val displays: List<Project>,
  val offset: Int,
)
