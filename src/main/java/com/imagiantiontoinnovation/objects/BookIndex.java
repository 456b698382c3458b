package com.imagiantiontoinnovation.objects;

/**
 * One dictionary entry: its row id, the Urdu word, its romanised form and its English meanings
 * joined by "/".
 */
public class BookIndex {

	private String id_index, arabic_index, translation_index, transliteration_index;

	public BookIndex(String id_index, String arabic_index, String translation_index,
			String transliteration_index) {
		this.id_index = id_index;
		this.arabic_index = arabic_index;
		this.translation_index = translation_index;
		this.transliteration_index = transliteration_index;
	}

	public String getId_index() {
		return id_index;
	}

	public String getArabic_index() {
		return arabic_index;
	}

	public String getTranslation_index() {
		return translation_index;
	}

	public String getTransliteration_index() {
		return transliteration_index;
	}
}
