/*
 * Static lookups between level tags and weight slots, crate ratings and average skill values, and
 * the player's average rating and a rating band from 1 to 4. Unknown tags map to -1 and unknown
 * levels to "?".
 */
package uk.seltedor.nsfc;

class c_AppropriateLevel
{
	public static int m_CrateRatingToAvgSkillValue(int t_crRating)
	{
		// Ratings 0-4 map to fixed skill values; -1 and any other input give -1.
		if(t_crRating == -1)
		{
			return -1;
		}
		if(t_crRating == 0)
		{
			return 13;
		}else{
			if(t_crRating == 1)
			{
				return 37;
			}else{
				if(t_crRating == 2)
				{
					return 62;
				}else{
					if(t_crRating == 3)
					{
						return 82;
					}else{
						if(t_crRating == 4)
						{
							return 95;
						}else{
							return -1;
						}
					}
				}
			}
		}
	}
	public static int m_GetPlayerRating()
	{
		// Below 50 gives 1 in both the under-25 and 25-50 branches, so 0 is never returned. For
		// example, 80 falls in 75-90 and gives 3, and NaN fails every comparison and reaches the
		// final 1.
		float t_apl = bb_gamestate.g_player.p_GetAveragePlayerRating();
		if(t_apl < 25.0f)
		{
			return 1;
		}else{
			if(t_apl >= 25.0f && t_apl < 50.0f)
			{
				return 1;
			}else{
				if(t_apl >= 50.0f && t_apl < 75.0f)
				{
					return 2;
				}else{
					if(t_apl >= 75.0f && t_apl < 90.0f)
					{
						return 3;
					}else{
						if(t_apl >= 90.0f)
						{
							return 4;
						}
					}
				}
			}
		}
		return 1;
	}
	public static int m_TagToLevel(String t_tag)
	{
		// Comparison is exact and case-sensitive, and only these ten tags map to a slot.
		if(t_tag.compareTo("AppM2") == 0)
		{
			return 0;
		}else{
			if(t_tag.compareTo("AppM1") == 0)
			{
				return 1;
			}else{
				if(t_tag.compareTo("App0") == 0)
				{
					return 2;
				}else{
					if(t_tag.compareTo("AppP1") == 0)
					{
						return 3;
					}else{
						if(t_tag.compareTo("AppP2") == 0)
						{
							return 4;
						}else{
							if(t_tag.compareTo("Grey") == 0)
							{
								return 5;
							}else{
								if(t_tag.compareTo("Bronze") == 0)
								{
									return 6;
								}else{
									if(t_tag.compareTo("Silver") == 0)
									{
										return 7;
									}else{
										if(t_tag.compareTo("Gold") == 0)
										{
											return 8;
										}else{
											if(t_tag.compareTo("Black") == 0)
											{
												return 9;
											}else{
												return -1;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public static String m_LevelToTag(int t_level)
	{
		// Inverse of m_TagToLevel for 0-9.
		if(t_level == 0)
		{
			return "AppM2";
		}else{
			if(t_level == 1)
			{
				return "AppM1";
			}else{
				if(t_level == 2)
				{
					return "App0";
				}else{
					if(t_level == 3)
					{
						return "AppP1";
					}else{
						if(t_level == 4)
						{
							return "AppP2";
						}else{
							if(t_level == 5)
							{
								return "Grey";
							}else{
								if(t_level == 6)
								{
									return "Bronze";
								}else{
									if(t_level == 7)
									{
										return "Silver";
									}else{
										if(t_level == 8)
										{
											return "Gold";
										}else{
											if(t_level == 9)
											{
												return "Black";
											}else{
												return "?";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public c_AppropriateLevel()
	{
	}
}
