/*
 * Models one tile on a 3-by-3 grid. Each tile holds grid coordinates, a value (2 or 4 when
 * created) and a gadget whose icon follows that value. CanMove and CanMerge test one direction
 * against the other tiles in a shared list: 1 decreases y, 2 increases y, 3 decreases x and 4
 * increases x. CanMerge can also commit a merge by flagging this tile and negating the neighbour's
 * value. Compare8 orders tiles by x or by y depending on the static m_sortby, so callers set
 * m_sortby before sorting.
 */
package uk.seltedor.nsfc;

class c_MeetingGameTile implements c_IDepComparable{
	/**
	 * Shared by all tiles. A value of 29 makes Compare8 order by x and 30 orders by y; any other
	 * value makes every pair compare equal.
	 */
	static int m_sortby;
	int m_y=-1;
	int m_x=-1;
	/**
	 * Set once this tile has absorbed a neighbour. CanMerge then refuses further merges from this
	 * tile and merges into it.
	 */
	boolean m_upgrade=false;
	/**
	 * Tile value. UpdateIcon has icons for 2, 4, 8, 16, 32 and 99. CanMerge negates an absorbed
	 * neighbour's value, which marks that tile and leaves it matching no icon.
	 */
	int m_amt=0;
	c_GGadget m_gtile;
	public final c_MeetingGameTile m_MeetingGameTile_new() {
		// The value is 4 when g_MyRand(3) returns 1 and 2 otherwise. It must be assigned before
		// UpdateIcon runs below.
		m_amt=(bb_various.g_MyRand(3)==1?4:2);
		m_gtile=c_GTemplate.createDisposable2(c_MeetingGame.m_SHELL,"MeetingGameTile",0,0).p_CloneDurable();
		p_UpdateIcon();
		return this;
	}
	public final void p_AnimateToCell(c_Gel p_cell){
		c_Converge2D _t_cge=bb_std_lang.as(c_Converge2D.class,m_gtile.m_root.p_GetDoodad("Animator"));
		// Only sets the animator's target position; the movement itself is left to the Converge2D
		// doodad.
		_t_cge.m_x=p_cell.m_trans.m_x;
		_t_cge.m_y=p_cell.m_trans.m_y;
	}
	public final void p_AnimateToCell2(c_GGadget p_cells){
		// Cells are numbered row by row, three per row. For example, a tile at x=2, y=1 uses
		// element 2+1*3 = 5.
		c_Gel _p_cell=p_cells.p_GetElement((this.m_x+(this.m_y*3)));
		p_AnimateToCell(_p_cell);
	}
	/**
	 * Returns 1 when the adjacent tile in the given direction has the same value and neither tile
	 * is already upgraded, and 0 otherwise. With p_justChecking true nothing changes. Otherwise
	 * this tile is flagged and the neighbour's value is negated. Example: this tile at (1,1)
	 * holding 4, direction 3, finds the tile at (0,1); if that tile holds 4, the result is 1 and
	 * its value becomes -4.
	 */
	public final int p_CanMerge(int p_direction,boolean p_justChecking,c_ArrayList28 p_gList){
		if(this.m_upgrade){
			return 0;
		}
		// A tile on the edge it would move toward cannot merge: y=0 for direction 1, y=2 for 2,
		// x=0 for 3 and x=2 for 4.
		if(p_direction==1){
			if(this.m_y==0){
				return 0;
			}
		}else{
			if(p_direction==2){
				if(this.m_y==2){
					return 0;
				}
			}else{
				if(p_direction==3){
					if(this.m_x==0){
						return 0;
					}
				}else{
					if(p_direction==4){
						if(this.m_x==2){
							return 0;
						}
					}
				}
			}
		}
		c_IDepEnumerator15 _t_enumerator=p_gList.p_ObjectEnumerator();
		c_MeetingGameTile _tile;
		while(_t_enumerator.p_HasNext()){
			_tile=_t_enumerator.p_NextObject();
			// The list includes this tile itself, so it is skipped.
			if(_tile==this){
			}else{
				if(p_direction==1){
					if(_tile.m_x==this.m_x && _tile.m_y==this.m_y-1){
						// The first tile found in the target cell decides the result; a different
						// value ends the search with 0.
						if(_tile.m_amt==this.m_amt){
							if(_tile.m_upgrade){
								return 0;
							}else{
								if(p_justChecking){
									return 1;
								}
								this.m_upgrade=true;
								_tile.m_amt=-_tile.m_amt;
								return 1;
							}
						}else{
							return 0;
						}
					}
				}else{
					if(p_direction==2){
						if(_tile.m_x==this.m_x && _tile.m_y==this.m_y+1){
							if(_tile.m_amt==this.m_amt){
								if(_tile.m_upgrade){
									return 0;
								}else{
									if(p_justChecking){
										return 1;
									}
									this.m_upgrade=true;
									_tile.m_amt=-_tile.m_amt;
									return 1;
								}
							}else{
								return 0;
							}
						}
					}else{
						if(p_direction==3){
							if(_tile.m_x==this.m_x-1 && _tile.m_y==this.m_y){
								if(_tile.m_amt==this.m_amt){
									if(_tile.m_upgrade){
										return 0;
									}else{
										if(p_justChecking){
											return 1;
										}
										this.m_upgrade=true;
										_tile.m_amt=-_tile.m_amt;
										return 1;
									}
								}else{
									return 0;
								}
							}
						}else{
							if(p_direction==4){
								if(_tile.m_x==this.m_x+1 && _tile.m_y==this.m_y){
									if(_tile.m_amt==this.m_amt){
										if(_tile.m_upgrade){
											return 0;
										}else{
											if(p_justChecking){
												return 1;
											}
											this.m_upgrade=true;
											_tile.m_amt=-_tile.m_amt;
											return 1;
										}
									}else{
										return 0;
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns 1 only if this tile is not on the edge in that direction and no other tile in the
	 * list occupies the adjacent cell. Values are not compared, so an equal neighbour still blocks
	 * a move.
	 */
	public final int p_CanMove(int p_direction,c_ArrayList28 p_gList){
		if(p_direction==1){
			if(this.m_y==0){
				return 0;
			}
		}else{
			if(p_direction==2){
				if(this.m_y==2){
					return 0;
				}
			}else{
				if(p_direction==3){
					if(this.m_x==0){
						return 0;
					}
				}else{
					if(p_direction==4){
						if(this.m_x==2){
							return 0;
						}
					}
				}
			}
		}
		c_IDepEnumerator15 _t_enumerator=p_gList.p_ObjectEnumerator();
		c_MeetingGameTile _tile;
		while(_t_enumerator.p_HasNext()){
			_tile=_t_enumerator.p_NextObject();
			if(_tile==this){
			}else{
				if(p_direction==1){
					if(_tile.m_x==this.m_x && _tile.m_y==this.m_y-1){
						return 0;
					}
				}else{
					if(p_direction==2){
						if(_tile.m_x==this.m_x && _tile.m_y==this.m_y+1){
							return 0;
						}
					}else{
						if(p_direction==3){
							if(_tile.m_x==this.m_x-1 && _tile.m_y==this.m_y){
								return 0;
							}
						}else{
							if(p_direction==4){
								if(_tile.m_x==this.m_x+1 && _tile.m_y==this.m_y){
									return 0;
								}
							}
						}
					}
				}
			}
		}
		return 1;
	}
	@Override
	public final int p_Compare8(Object p_b){
		// Orders ascending, returning 1 when p_b has the smaller coordinate. Ties give 0.
		if(c_MeetingGameTile.m_sortby==29){
			if(bb_std_lang.as(c_MeetingGameTile.class, p_b).m_x<this.m_x){
				return 1;
			}
			if(bb_std_lang.as(c_MeetingGameTile.class, p_b).m_x>this.m_x){
				return -1;
			}
		}else{
			if(c_MeetingGameTile.m_sortby==30){
				if(bb_std_lang.as(c_MeetingGameTile.class, p_b).m_y<this.m_y){
					return 1;
				}
				if(bb_std_lang.as(c_MeetingGameTile.class, p_b).m_y>this.m_y){
					return -1;
				}
			}
		}
		return 0;
	}
	public final int p_SetIcon2(String p_ref){
		// Replaces the image of the Icon sub-gadget with the atlased image for p_ref.
		c_GGadget _iconGadg=m_gtile.p_CreateDisposableSubGadget("Icon",0,0);
		c_GelDraw _gicon=bb_std_lang.as(c_GelDraw.class,_iconGadg.m_root);
		_gicon.m_source=AtlasManager.getAtlasedImage(p_ref);
		return 0;
	}
	/**
	 * Any value without an icon, including the negated values CanMerge leaves, returns early and
	 * keeps the current icon.
	 */
	public final int p_UpdateIcon(){
		String _iconRef="";
		if(this.m_amt==2){
			_iconRef="Icon_Meeting_Angry";
		}else{
			if(this.m_amt==4){
				_iconRef="Icon_Meeting_Sad";
			}else{
				if(this.m_amt==8){
					_iconRef="Icon_Meeting_Happy";
				}else{
					if(this.m_amt==16){
						_iconRef="Icon_Meeting_VeryHappy";
					}else{
						if(this.m_amt==32){
							_iconRef="Icon_Meeting_Star";
						}else{
							if(this.m_amt==99){
								_iconRef="Icon_Meeting_Ill";
							}else{
								return 0;
							}
						}
					}
				}
			}
		}
		p_SetIcon2(_iconRef);
		return 0;
	}
}
